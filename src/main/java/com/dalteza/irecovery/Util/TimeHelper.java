package com.dalteza.irecovery.Util;

public class TimeHelper {

    /**
     * Converts a 24 hour time integer pair (hour & minute) to a String array
     * in the form {hour, minute, amPm}, i.e. {"1", "23", "PM"}
     */
    public static String[] convert24To12(int hour, int minute) {

        // Will hold the string array for the hour, minute and AM/PM
        String[] time = new String[3];

        // Initialize variables to hold time notation
        String timeHour;
        String timeMinute;
        String timeAmPm;

        // Set hour and amPm time notation
        if (hour == 0) { timeHour = "12"; timeAmPm = "AM"; }
        else if (hour == 12) { timeHour = "12"; timeAmPm = "PM"; }
        else if (hour > 12) { timeHour = ""+(hour-12); timeAmPm = "PM"; }
        else                 { timeHour = ""+hour; timeAmPm = "AM"; }

        // Set minute time notation
        if (minute < 10) timeMinute = "0" + minute;
        else timeMinute = "" + minute;

        // Fill string array
        time[0] = timeHour;
        time[1] = timeMinute;
        time[2] = timeAmPm;

        return time;
    }

    /**
     * Converts a 24 hour time String pair (i.e hour "23", minute "45") to a String array
     * in the form {hour, minute, amPm}, i.e. {"11", "45", "PM"}
     * @param hour String
     * @param minute String
     * @return String[] {hour, minute, amPm}
     */
    public static String[] convert24To12(String hour, String minute) {

        // Throws NumberFormatException for null, blank or non-numeric text, including surrounding
        // spaces.
        int h = Integer.parseInt(hour);
        int m = Integer.parseInt(minute);

        return convert24To12(h, m);
    }
}
