/*
 * Robolectric tests of the sign-up form: a valid form saves name, email and sobriety date to Prefs
 * and moves on to passcode creation, an invalid one shows only the first failing field's error and
 * saves nothing, and a launch with a stored user skips the form. The fill helper types into the
 * fields and, when a month is given, picks the date through the real DatePickerDialog.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.CreatePasscodeActivity;
import com.dalteza.irecovery.Activity.LoginActivity;
import com.dalteza.irecovery.Activity.SignUpActivity;
import com.dalteza.irecovery.Util.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SignUpTest extends AppTestCase {

    private static SignUpActivity launch() {
        return Robolectric.buildActivity(SignUpActivity.class).setup().visible().get();
    }

    /** Fills the form as a user does; month is 1-based, 0 leaves the date unpicked. */
    private static void fill(SignUpActivity act, String name, String email, int year, int month, int day) {
        ((EditText) act.findViewById(R.id.editName)).setText(name);
        ((EditText) act.findViewById(R.id.editEmail)).setText(email);
        if (month > 0) {
            click(act, R.id.txtSobriety);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(year, month - 1, day);
            // idle runs the work queued by the positive button, so the sobriety text is set before
            // fill returns.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    @Test
    public void signUpSavesUserAndOpensCreatePasscode() {
        // Clearing the stored email and passcode keeps the form open instead of redirecting.
        Prefs.setUserEmail(null);
        Prefs.savePasscode(null);
        SignUpActivity act = launch();

        fill(act, "Bob", "bob@example.com", 2021, 3, 5);
        assertEquals("3-5-2021", ((TextView) act.findViewById(R.id.txtSobriety)).getText().toString());
        click(act, R.id.btnNext);

        assertEquals("Bob", Prefs.getUserName());
        assertEquals("bob@example.com", Prefs.getUserEmail());
        assertEquals("3-5-2021", Prefs.getSobrietyDateString());
        assertEquals(CreatePasscodeActivity.class.getName(), started(act));
        // Sign-up finishes itself, so Back does not return to the form.
        assertTrue(act.isFinishing());
    }

    @Test
    public void laterLaunchGoesToLoginWithPasscodeElseToCreatePasscode() {
        // With the stored user and passcode left in place, this launch skips the form and goes to
        // login.
        SignUpActivity withPasscode = launch();
        assertEquals(LoginActivity.class.getName(), started(withPasscode));
        assertTrue(withPasscode.isFinishing());

        // With only the passcode gone, the stored user is sent on to create one.
        Prefs.savePasscode(null);
        SignUpActivity withoutPasscode = launch();
        assertEquals(CreatePasscodeActivity.class.getName(), started(withoutPasscode));
        assertTrue(withoutPasscode.isFinishing());
    }

    @Test
    public void firstFailingFieldShowsOnlyItsErrorAndNothingIsSaved() {
        // Each case fails one check while the fields before it pass: a one-letter name, an email
        // with no dot after the @, and no picked date (month 0).
        Object[][] cases = {
                {"A", "ann@example.com", 3, R.id.txtErrorName},
                {"Al", "al@example", 3, R.id.txtErrorEmail},
                {"Al", "al@example.com", 0, R.id.txtErrorSobriety},
        };
        int[] errors = {R.id.txtErrorName, R.id.txtErrorEmail, R.id.txtErrorSobriety};
        for (Object[] c : cases) {
            // Clearing the email before each launch keeps the form open and lets assertNull show
            // that the failed submit stored no email.
            Prefs.setUserEmail(null);
            SignUpActivity act = launch();
            fill(act, (String) c[0], (String) c[1], 2021, (Integer) c[2], 5);
            click(act, R.id.btnNext);

            for (int error : errors) {
                // Only the case's own error view is visible; the other two stay gone.
                int expected = error == (Integer) c[3] ? View.VISIBLE : View.GONE;
                assertEquals(c[0] + " " + c[1], expected, act.findViewById(error).getVisibility());
            }
            assertNull(Prefs.getUserEmail());
            assertNull(started(act));
            assertFalse(act.isFinishing());
        }
    }
}
