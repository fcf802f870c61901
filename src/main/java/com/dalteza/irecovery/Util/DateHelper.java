package com.dalteza.irecovery.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /**
     * SimpleDateFormat isn't thread-safe, so these shared instances should be used from one thread
     * at a time.
     */
    private static SimpleDateFormat sdf_MM_dd_yyyy = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
    private static SimpleDateFormat sdf_MM_dd      = new SimpleDateFormat("MM/dd", Locale.US);

    /**
     * Returns a Date object from a string in the form "MM-dd-yyyy"
     * @param date String: "MM-dd-yyyy"
     */
    public static Date stringToDate_MM_dd_yyyy(String date) {
        // Returns null when the text doesn't match the pattern; the error is only printed. A null
        // argument throws.
        Date d = null;

        try {
            d = sdf_MM_dd_yyyy.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * Converts a date to a string in the format "MM-dd-yyyy"
     */
    public static String dateToString_MM_dd_yyyy(Date date) {
        return sdf_MM_dd_yyyy.format(date);
    }

    public static String dateToString_MM_dd(Date date) {
        return sdf_MM_dd.format(date);
    }

}
