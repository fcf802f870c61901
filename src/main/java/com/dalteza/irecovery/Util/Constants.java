/*
 * Shared string keys and integer codes that let separate classes agree on the same intent extras,
 * bundle and fragment argument keys, Realm field names, dialog modes and request codes.
 */
package com.dalteza.irecovery.Util;

public class Constants {
     // Intent extra keys
    public static final String EXTRA_KEY_NOTIFICATION_TITLE = "EXTRA_KEY_NOTIFICATION_TITLE";
    public static final String EXTRA_KEY_NOTIFICATION_MESSAGE = "EXTRA_KEY_NOTIFICATION_MESSAGE";

    // Fragment arguments
    public static final String ARG_WEEK = "ARG_WEEK";

    // Bundle keys
    public static final String BUNDLE_KEY_DAY = "BUNDLE_KEY_DAY";
    public static final String BUNDLE_KEY_DATE = "BUNDLE_KEY_DATE";
    public static final String BUNDLE_KEY_WEEK = "BUNDLE_KEY_WEEK";

    // Realm object keys
    public static final String REALM_KEY_RECORD_DATE        = "date";
    public static final String REALM_KEY_RECORD_DATE_STRING = "dateString";
    /**
     * CustomActDialog queries RecoveryAct by this field and the title field below to find a custom
     * activity with the same name, so both values must match the model's field names exactly.
     */
    public static final String REALM_KEY_ACTIVITY_TYPE      = "activityType";
    public static final String REALM_KEY_ACTIVITY_TITLE     = "title";
    public static final String REALM_KEY_BEHAVIOR_TYPE      = "behaviorType";
    public static final String REALM_KEY_BEHAVIOR_DESCRIPTION = "description";

    // Unlimited recovery activities setting
    public static final int RECOVERY_ACT_NO_LIMIT = 0;

    // Behavior Dialog mode
    public static final String BEHAVIOR_DIALOG_MODE_CREATE = "BEHAVIOR_DIALOG_MODE_CREATE";
    public static final String BEHAVIOR_DIALOG_MODE_EDIT   = "BEHAVIOR_DIALOG_MODE_EDIT";

    // History Graph Timeframe
    public static final int HISTORY_GRAPH_THIS_MONTH = 0;
    public static final int HISTORY_GRAPH_LAST_3_MONTHS = 2;
    public static final int HISTORY_GRAPH_LAST_6_MONTHS = 5;

    // Week type
    public static final String WEEK_CURRENT = "WEEK_CURRENT";
    public static final String WEEK_LAST = "WEEK_LAST";

    // Maximum weekly points
    public static final int MAXIMUM_WEEKLY_POINTS = 80;

    /**
     * Used both as the request code of the reminder PendingIntents and as the notification id in
     * NotificationReceiver, so each new reminder replaces the one still showing instead of
     * stacking.
     */
    public static final int REQUEST_CODE_REMINDER_NOTIFICATION = 1707;
    public static final int REQUEST_CODE_NEW_ACTIVITY = 173;
    public static final int REQUEST_CODE_PICK_CONTACT = 1295;
    public static final int REQUEST_CODE_READ_CONTACTS = 1212;

    /**
     * Action set on the alarm intent by PointReminderNotification and matched in
     * NotificationReceiver's switch; a reminder is only posted when both sides use this same
     * value.
     */
    public static final String RECEIVER_FILTER_DAILY_NOTIFICATION = "dalteza.irecovery.DAILY_NOTIFICATION";

}
