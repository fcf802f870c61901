/*
 * Checks the daily reminder screen and the alarm it sets up. The on/off switch and the chosen time
 * are written to Prefs and shown on the screen. Choosing a time in the TimePickerDialog schedules
 * an alarm that repeats daily from the next such time. When that alarm's broadcast fires, it posts
 * a reminder that opens MainActivity, but only while reminders are on. The helpers drive the
 * screen as the user does: tapping the time row opens the picker, and pick sets a time and
 * confirms it.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Activity.NotificationActivity;
import com.dalteza.irecovery.Util.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.util.Calendar;
import java.util.List;

public class NotificationTest extends AppTestCase {

    private static NotificationActivity open() {
        // setup runs the activity through create, start and resume, and visible attaches its
        // window, so its views can be clicked.
        return Robolectric.buildActivity(NotificationActivity.class).setup().visible().get();
    }

    private static TimePickerDialog openPicker(NotificationActivity screen) {
        click(screen, R.id.linearLayoutPointsAlertTime);
        // The picker is taken as the latest dialog shown, so this only works right after the tap
        // that opens it.
        return (TimePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a time in the reminder's time picker, as the user does. */
    private static void pick(NotificationActivity screen, int hour, int minute) {
        TimePickerDialog picker = openPicker(screen);
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the confirm button run before the caller checks the result.
        idle();
    }

    private static String shownTime(NotificationActivity screen) {
        return ((TextView) screen.findViewById(R.id.txtNotificationTime)).getText().toString();
    }

    @Test
    public void switchAndReminderTimeAreStoredAndScheduleDailyAlarm() {
        NotificationActivity screen = open();
        Switch onOff = screen.findViewById(R.id.switchNotifications);
        View reminder = screen.findViewById(R.id.relativeLayoutReminder);
        // A fresh start has reminders on at 8:00 PM.
        assertTrue(onOff.isChecked());
        assertEquals("8:00 PM", shownTime(screen));

        assertEquals(View.VISIBLE, reminder.getVisibility());
        click(onOff);
        assertFalse(Prefs.areNotificationsOn());
        assertEquals(View.GONE, reminder.getVisibility());
        // A new instance of the screen also hides the reminder row, which shows that the switch
        // state is read back from Prefs when the screen opens.
        assertEquals(View.GONE, open().findViewById(R.id.relativeLayoutReminder).getVisibility());
        click(onOff);
        assertTrue(Prefs.areNotificationsOn());
        assertEquals(View.VISIBLE, reminder.getVisibility());

        // The picker opens at the stored time, here hour 20 for 8:00 PM.
        assertEquals(20, shadowOf(openPicker(screen)).getHourOfDay());
        pick(screen, 19, 5);
        assertEquals("7:05 PM", shownTime(screen));
        assertEquals("7:05 PM", Prefs.getNotificationTime());

        Calendar minuteAgo = Calendar.getInstance();
        minuteAgo.add(Calendar.MINUTE, -1);
        // Two times are tried. 19:05 may fall later today or tomorrow, depending on when the test
        // runs. One minute ago has already passed today, so it must fall tomorrow.
        int[][] times = {{19, 5}, {minuteAgo.get(Calendar.HOUR_OF_DAY), minuteAgo.get(Calendar.MINUTE)}};
        for (int[] time : times) {   // the first alarm comes at the next such time, today or tomorrow
            pick(screen, time[0], time[1]);
            ShadowAlarmManager.ScheduledAlarm alarm =
                    shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            long now = System.currentTimeMillis();
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            // On either day the first trigger lies within the next 24 hours, and the alarm repeats
            // every INTERVAL_DAY.
            assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
            assertEquals(time[0], at.get(Calendar.HOUR_OF_DAY));
            assertEquals(time[1], at.get(Calendar.MINUTE));
        }
    }

    @Test
    public void reminderTimeConvertsBetween24And12HourClock() {
        NotificationActivity screen = open();
        // Rows are {hour, minute, shown text}. Midnight shows as 12 AM and noon as 12 PM, and
        // minutes keep two digits. Reopening the picker must turn the text back into the same
        // 24-hour time.
        Object[][] cases = {{0, 0, "12:00 AM"}, {9, 7, "9:07 AM"}, {12, 30, "12:30 PM"}, {23, 45, "11:45 PM"}};
        for (Object[] c : cases) {
            pick(screen, (int) c[0], (int) c[1]);
            assertEquals(c[2], shownTime(screen));
            ShadowTimePickerDialog reopened = shadowOf(openPicker(screen));
            assertEquals(c[2] + " reopens at its hour", c[0], reopened.getHourOfDay());
            assertEquals(c[1], reopened.getMinute());
        }
    }

    @Test
    public void alarmPostsReminderOpeningMainOnlyWhileNotificationsAreOn() {
        NotificationActivity screen = open();
        pick(screen, 19, 5);
        // Takes the intent held by the scheduled alarm's PendingIntent, so the test can fire the
        // alarm itself instead of waiting for it.
        Intent broadcast = shadowOf(shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);

        screen.sendBroadcast(broadcast);
        idle();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(screen.getString(R.string.notification_title), shadowOf(posted.get(0)).getContentTitle());
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // Clears the first notification, so the later count only sees what the second broadcast
        // posts.
        manager.cancelAll();
        click(screen, R.id.switchNotifications);
        // After switching off, the same broadcast is sent directly, so the empty list shows that
        // the receiver itself checks the setting, whatever became of the alarm.
        screen.sendBroadcast(broadcast);
        idle();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
