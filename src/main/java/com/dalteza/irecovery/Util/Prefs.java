/*
 * Static wrapper over the app's default SharedPreferences that holds the user's profile, sobriety
 * date, passcode and reminder settings. The preferences object is fetched once when the class
 * loads, through App.getInstance(), so the application instance must exist before any member is
 * used. Every setter writes with apply(), which returns at once and saves in the background.
 * String getters return null when nothing was stored.
 */
package com.dalteza.irecovery.Util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalteza.irecovery.App;
import com.dalteza.irecovery.R;

import java.util.Date;

public class Prefs {

    // PREF KEYS
    public static final String PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME";
    public static final String PREF_KEY_USER_EMAIL = "PREF_KEY_USER_EMAIL";
    public static final String PREF_KEY_USER_SOB_DATE = "PREF_KEY_USER_SOB_DATE";
    public static final String PREF_KEY_PASSCODE = "PREF_KEY_PASSCODE";
    public static final String PREF_KEY_NOTIFICATION_TIME = "PREF_KEY_NOTIFICATION_TIME";
    public static final String PREF_KEY_NOTIFICATIONS_ON = "PREF_KEY_NOTIFICATIONS_ON";

    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());

    /**
     * Besides storing the profile, this resets the reminder time to the default resource string
     * and turns reminders on, so calling it again overwrites any time the user chose earlier.
     */
    public static void saveUserInfo(String name, String email, String sobDate) {
        prefs.edit().putString(PREF_KEY_USER_NAME, name).apply();
        prefs.edit().putString(PREF_KEY_USER_EMAIL, email).apply();
        prefs.edit().putString(PREF_KEY_USER_SOB_DATE, sobDate).apply();

        // Set default notification time
        prefs.edit().putString(PREF_KEY_NOTIFICATION_TIME, App.getInstance().getString(R.string.notifications_default_time)).apply();

        // Set notifications on
        turnNotificationsOn(true);
    }

    // Name
    public static void setUserName(String userName) {
        prefs.edit().putString(PREF_KEY_USER_NAME, userName).apply();
    }

    public static String getUserName() {
        return prefs.getString(PREF_KEY_USER_NAME, null);
    }

    // Email
    public static void setUserEmail(String email) {
        prefs.edit().putString(PREF_KEY_USER_EMAIL, email).apply();
    }

    public static String getUserEmail() {
        return prefs.getString(PREF_KEY_USER_EMAIL, null);
    }

    // Notification time
    public static void setNotificationTime(String time) {
        prefs.edit().putString(PREF_KEY_NOTIFICATION_TIME, time).apply();
    }

    public static String getNotificationTime() {
        return prefs.getString(PREF_KEY_NOTIFICATION_TIME, null);
    }

    // Sobriety date
    public static void setSobrietyDate(String sobDate) {

        prefs.edit().putString(PREF_KEY_USER_SOB_DATE, sobDate).apply();
    }

    /**
     * Parses the stored MM-dd-yyyy text through DateHelper. Returns null when nothing is stored,
     * and also when the text fails to parse, because DateHelper then returns null.
     */
    public static Date getSobrietyDate() {

        Date d;
        String date = prefs.getString(PREF_KEY_USER_SOB_DATE, null);

        if (date != null)
            d = DateHelper.stringToDate_MM_dd_yyyy(date);
        else d = null;

        return d;
    }

    /**
     * Returns the stored MM-dd-yyyy text without parsing it.
     */
    public static String getSobrietyDateString() {
        return prefs.getString(PREF_KEY_USER_SOB_DATE, null);
    }

    // Passcode
    public static void savePasscode(String passcode) {
        prefs.edit().putString(PREF_KEY_PASSCODE, passcode).apply();
    }

    public static String getPasscode() {
        return prefs.getString(PREF_KEY_PASSCODE, null);
    }

    // Notifications on/off
    public static void turnNotificationsOn(boolean status) {
        prefs.edit().putBoolean(PREF_KEY_NOTIFICATIONS_ON, status).apply();
    }

    public static boolean areNotificationsOn() {
        // Defaults to true, so reminders count as on before the flag has ever been saved.
        return prefs.getBoolean(PREF_KEY_NOTIFICATIONS_ON, true);

    }
}
