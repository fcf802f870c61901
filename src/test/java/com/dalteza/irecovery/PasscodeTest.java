/*
 * Checks the four-digit passcode screens by typing on their NumberPad. The tests cover creating a
 * code typed twice on two ViewPager pages, logging in, the pad's delete and submit rules, and
 * changing a code in three steps. A mismatched retype gets two tries; after the second, entry
 * starts over from the first step and nothing is saved. Results are read from Prefs, toasts,
 * titles and the activity that was started.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.ChangePasscodeActivity;
import com.dalteza.irecovery.Activity.CreatePasscodeActivity;
import com.dalteza.irecovery.Activity.LoginActivity;
import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Util.Prefs;
import com.dalteza.irecovery.View.NumberPad;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasscodeTest extends AppTestCase {

    /**
     * Indexed by digit, so DIGITS[3] is the 3 key.
     */
    private static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    /**
     * These toast texts are compared exactly, so any change of wording in the screens must be
     * matched here.
     */
    private static final String MISMATCH = "Passcodes do not match.\nPlease try again.";
    private static final String EXCEEDED = "Number of attempts exceeded.\nPlease create a new passcode.";

    /** Types on the pad's buttons; 'x' presses delete. */
    private static void type(NumberPad pad, String keys) {
        for (char k : keys.toCharArray()) {
            // Keys must be digits or 'x'. k - '0' turns '7' into 7 to pick its button.
            click(pad.findViewById(k == 'x' ? R.id.btnDelete : DIGITS[k - '0']));
        }
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textTitle)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().visible().get();
    }

    private static NumberPad page(CreatePasscodeActivity act, int position) {
        Fragment page = act.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return page.getView().findViewById(R.id.numberPad);
    }

    private static int currentPage(CreatePasscodeActivity act) {
        return ((android.support.v4.view.ViewPager) act.findViewById(R.id.viewPager)).getCurrentItem();
    }

    @Test
    public void createPasscodeTypedTwiceIsSavedAndOpensMain() {
        // Clears any stored passcode, so creation starts from none and the check at the end sees
        // only the new code.
        Prefs.savePasscode(null);
        CreatePasscodeActivity act = open(CreatePasscodeActivity.class);
        assertEquals(act.getString(R.string.create_passcode_title), title(act));

        // The fourth digit completes the entry and moves the pager to the retype page; there is no
        // confirm key.
        type(page(act, 0), "1357");
        assertEquals(1, currentPage(act));
        assertEquals(act.getString(R.string.create_passcode_retype_passcode), title(act));
        type(page(act, 1), "1357");

        assertEquals("1357", Prefs.getPasscode());
        assertEquals(MainActivity.class.getName(), started(act));
        assertTrue(act.isFinishing());
    }

    @Test
    public void secondMismatchStartsCreationOver() {
        Prefs.savePasscode(null);
        CreatePasscodeActivity act = open(CreatePasscodeActivity.class);
        type(page(act, 0), "1111");

        // On the first mismatch the retype page stays and its pad is emptied for another try.
        type(page(act, 1), "2222");
        assertEquals(MISMATCH, ShadowToast.getTextOfLatestToast());
        assertEquals(1, currentPage(act));
        assertEquals("", page(act, 1).getPasscode());

        // On the second mismatch the pager goes back to page 0, both pads are empty and no
        // passcode is stored.
        type(page(act, 1), "3333");
        assertEquals(EXCEEDED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, currentPage(act));
        assertEquals(act.getString(R.string.create_passcode_title), title(act));
        assertEquals("", page(act, 0).getPasscode());
        assertEquals("", page(act, 1).getPasscode());
        assertNull(Prefs.getPasscode());

        // A fresh code gets two tries again, then a match saves it.
        type(page(act, 0), "4444");
        // The try count starts over, so one mismatch here still leaves a retry.
        type(page(act, 1), "1111");
        assertEquals(MISMATCH, ShadowToast.getTextOfLatestToast());
        assertEquals(1, currentPage(act));
        type(page(act, 1), "4444");
        assertEquals("4444", Prefs.getPasscode());
        assertEquals(MainActivity.class.getName(), started(act));
    }

    @Test
    public void loginOpensMainOnlyWithStoredPasscode() {
        // Expects 1234 to be the stored passcode when the test starts, as the accepted login below
        // shows.
        LoginActivity act = open(LoginActivity.class);
        NumberPad pad = act.findViewById(R.id.numberPad);

        // A wrong code shows an error toast, empties the pad and starts nothing.
        type(pad, "4321");
        assertEquals(act.getString(R.string.login_error_invalid_code), ShadowToast.getTextOfLatestToast());
        assertEquals("", pad.getPasscode());
        assertNull(started(act));

        type(pad, "1234");
        assertEquals(MainActivity.class.getName(), started(act));
        assertTrue(act.isFinishing());
    }

    @Test
    public void numberPadDeletesAndFiresOnlyAtFourDigits() {
        LoginActivity act = open(LoginActivity.class);
        NumberPad pad = act.findViewById(R.id.numberPad);

        type(pad, "x");          // delete on empty is ignored
        assertEquals("", pad.getPasscode());
        // Typing 1, 2, 9, delete, 3 leaves 123, so delete removes only the last digit.
        type(pad, "129x3");      // delete drops the last digit; three digits do not fire
        assertEquals("123", pad.getPasscode());
        // No toast and no started activity show that three digits do not submit.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(started(act));
        type(pad, "4");
        assertEquals(MainActivity.class.getName(), started(act));
    }

    @Test
    public void changePasscodeCurrentThenNewThenRetypeSaves() {
        ChangePasscodeActivity act = open(ChangePasscodeActivity.class);
        NumberPad pad = act.findViewById(R.id.numberPad);
        assertEquals(act.getString(R.string.change_passcode_enter_current_passcode), title(act));

        // Each completed code moves the title on: current, then new, then retype.
        type(pad, "1234");
        assertEquals(act.getString(R.string.change_passcode_create_new_passcode), title(act));
        type(pad, "5678");
        assertEquals(act.getString(R.string.change_passcode_retype_passcode), title(act));
        type(pad, "5678");

        assertEquals("5678", Prefs.getPasscode());
        assertEquals("New passcode saved", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void changePasscodeWrongCurrentAndRetypeMismatches() {
        ChangePasscodeActivity act = open(ChangePasscodeActivity.class);
        NumberPad pad = act.findViewById(R.id.numberPad);

        // A wrong current code keeps the first step and empties the pad.
        type(pad, "9999");
        assertEquals("Invalid Passcode", ShadowToast.getTextOfLatestToast());
        assertEquals(act.getString(R.string.change_passcode_enter_current_passcode), title(act));
        assertEquals("", pad.getPasscode());

        type(pad, "1234");
        type(pad, "5678");
        type(pad, "1111");
        assertEquals(MISMATCH, ShadowToast.getTextOfLatestToast());
        assertEquals(act.getString(R.string.change_passcode_retype_passcode), title(act));
        // The second mismatch goes back to the new-passcode step, not to the current one, and the
        // old passcode 1234 stays.
        type(pad, "2222");
        assertEquals(EXCEEDED, ShadowToast.getTextOfLatestToast());
        assertEquals(act.getString(R.string.change_passcode_create_new_passcode), title(act));
        assertEquals("1234", Prefs.getPasscode());

        // The new code again gets two tries, then a match saves it.
        type(pad, "4321");
        // This mismatch shows only in the title staying on the retype step.
        type(pad, "1111");
        assertEquals(act.getString(R.string.change_passcode_retype_passcode), title(act));
        type(pad, "4321");
        assertEquals("4321", Prefs.getPasscode());
        assertTrue(act.isFinishing());
    }
}
