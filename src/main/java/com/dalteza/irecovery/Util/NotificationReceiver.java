/*
 * Turns the daily alarm broadcast into a status bar reminder that opens MainActivity when tapped.
 * The stored on/off preference is read on every broadcast, so the flag takes effect at delivery
 * time. Only the daily notification action is handled; any other action falls through the switch
 * and nothing is posted.
 */
package com.dalteza.irecovery.Util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.R;

public class NotificationReceiver extends BroadcastReceiver {

    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Prefs.areNotificationsOn()) {
            switch (intent.getAction()) {

                case Constants.RECEIVER_FILTER_DAILY_NOTIFICATION:

                    Intent i = new Intent(context, MainActivity.class);
                    // NEW_TASK is needed because the start comes from a receiver context, and
                    // CLEAR_TASK clears any existing task so the app opens on MainActivity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // FLAG_UPDATE_CURRENT keeps a single PendingIntent for this request code and
                    // refreshes its extras instead of creating another one.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, Constants.REQUEST_CODE_REMINDER_NOTIFICATION, i, PendingIntent.FLAG_UPDATE_CURRENT);

                    Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher);

                    // Title and text come from string resources. DEFAULT_ALL adds the system
                    // sound, vibration and lights, and auto-cancel removes the notification once
                    // it is tapped.
                    Notification notification = new Notification.Builder(context)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setLargeIcon(largeIcon)
                            .setContentTitle(context.getResources().getString(R.string.notification_title))
                            .setContentText(context.getResources().getString(R.string.notification_message))
                            .setContentIntent(pendingIntent)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setAutoCancel(true)
                            .build();

                    NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    mgr.notify(Constants.REQUEST_CODE_REMINDER_NOTIFICATION, notification);

                    break;

            }
        }
    }
}
