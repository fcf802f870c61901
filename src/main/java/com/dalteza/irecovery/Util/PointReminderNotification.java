package com.dalteza.irecovery.Util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalteza.irecovery.R;

import java.util.Calendar;

public class PointReminderNotification {

    private Context mContext;

    public PointReminderNotification(Context context) {
        mContext = context;
    }

    /**
     * Set a repeating daily notification with AlarmManager
     * @param hour 24 hour int
     * @param min int
     */
    public void scheduleRepeatingNotification(int hour, int min) {

        // Create notification Intent with new action
        Intent intent = new Intent();
        // The receiver builds its text from resources, so these extras are not what gets shown.
        intent.setAction(Constants.RECEIVER_FILTER_DAILY_NOTIFICATION);
        intent.putExtra(Constants.EXTRA_KEY_NOTIFICATION_TITLE, mContext.getString(R.string.notification_title));
        intent.putExtra(Constants.EXTRA_KEY_NOTIFICATION_MESSAGE, mContext.getString(R.string.notification_message));

        // Set notification time
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds stay at the current values. A time that has already passed
        // today is set for tomorrow, so the first alarm does not fire right away.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        // Create the pending intent
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                Constants.REQUEST_CODE_REMINDER_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Set up AlarmManager
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC doesn't wake the device; the alarm is delivered on next wake. setRepeating is
        // inexact on newer platforms.
        alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);

    }
}
