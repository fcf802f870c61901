/*
 * Robolectric tests of the settings screen: profile fields that write to Prefs as they change, a
 * sobriety date picker bounded to the last 80 years, the version line, and rows that start other
 * screens. The field helper takes the second child of a settings row as its EditText, and
 * openDatePicker taps the sobriety field and returns the newest dialog. The last test builds the
 * licenses and about screens on their own and checks their titles, texts and back buttons.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.AboutUsActivity;
import com.dalteza.irecovery.Activity.ChangePasscodeActivity;
import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Activity.NotificationActivity;
import com.dalteza.irecovery.Activity.OpenSourceLicenseActivity;
import com.dalteza.irecovery.Util.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class SettingsTest extends AppTestCase {

    private static EditText field(MainActivity main, int row) {
        return (EditText) ((ViewGroup) main.findViewById(row)).getChildAt(1);
    }

    private static DatePickerDialog openDatePicker(MainActivity main) {
        click(field(main, R.id.btnSobDate));
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsEditProfileShowVersionAndOpenScreens() {
        MainActivity main = openFromMenu(R.id.btnSettings);
        assertEquals("Ann", field(main, R.id.btnName).getText().toString());
        assertEquals("ann@example.com", field(main, R.id.btnEmail).getText().toString());

        // There is no save step: setting the text is enough for Prefs to hold the new values.
        field(main, R.id.btnName).setText("Bob Lee");
        field(main, R.id.btnEmail).setText("bob@example.org");
        assertEquals("Bob Lee", Prefs.getUserName());
        assertEquals("bob@example.org", Prefs.getUserEmail());

        DatePickerDialog picker = openDatePicker(main);
        // The picker opens on the stored sobriety date; DatePicker counts months from 0.
        assertEquals(2020, picker.getDatePicker().getYear());
        assertEquals(0, picker.getDatePicker().getMonth());
        assertEquals(15, picker.getDatePicker().getDayOfMonth());
        // Month index 2 is saved and shown as 3, with no zero padding, in month-day-year order.
        picker.updateDate(2021, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's click handling finish before the stored string and the field
        // are read.
        idle();
        assertEquals("3-5-2021", Prefs.getSobrietyDateString());
        assertEquals("3-5-2021", field(main, R.id.btnSobDate).getText().toString());

        assertEquals(main.getString(R.string.settings_version, "1.0"),
                ((TextView) main.findViewById(R.id.txtVersionNumber)).getText().toString());

        int[] rows = {R.id.btnNotifications, R.id.btnSecurity, R.id.btnAboutUs, R.id.btnLicenses};
        Class<?>[] screens = {NotificationActivity.class, ChangePasscodeActivity.class,
                AboutUsActivity.class, OpenSourceLicenseActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void sobrietyDatePickerOffersOnlyTheLast80Years() {
        DatePickerDialog picker = openDatePicker(openFromMenu(R.id.btnSettings));
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(picker.getDatePicker().getMinDate());
        long maxAgo = System.currentTimeMillis() - picker.getDatePicker().getMaxDate();
        Calendar now = Calendar.getInstance();
        // The earliest day the picker allows has today's month and day, 80 years back.
        assertEquals(now.get(Calendar.YEAR) - 80, min.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.MONTH), min.get(Calendar.MONTH));
        assertEquals(now.get(Calendar.DATE), min.get(Calendar.DATE));
        // The latest allowed moment lies within a minute before now, so no future day can be
        // chosen.
        assertTrue("max date is now, not later", maxAgo >= 0 && maxAgo < 60000);
    }

    @Test
    public void licensesAndAboutUsShowTheirTextAndGoBack() {
        Class<?>[] screens = {OpenSourceLicenseActivity.class, AboutUsActivity.class};
        int[] titles = {R.string.settings_licenses, R.string.settings_about_us};
        int[] texts = {R.string.licenses_text, R.string.about_us_text};
        for (int i = 0; i < screens.length; i++) {
            // The cast is needed because the array holds Class<?> while buildActivity takes an
            // Activity class.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i]).setup().visible().get();
            assertEquals(screen.getString(titles[i]),
                    ((TextView) screen.findViewById(R.id.textTitle)).getText().toString());
            // The body text is the first child of the second child of the title's grandparent, the
            // view that sits beside the toolbar.
            ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.textTitle).getParent().getParent()).getChildAt(1);
            assertEquals(screen.getString(texts[i]), ((TextView) scroll.getChildAt(0)).getText().toString());
            // The toolbar's left button finishes the screen.
            click(screen, R.id.btnToolbarLeft);
            assertTrue(screen.isFinishing());
        }
    }
}
