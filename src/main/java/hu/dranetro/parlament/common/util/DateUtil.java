/*
 * Holds a date pattern, week lengths in milliseconds, and one static formatter for that pattern.
 */
package hu.dranetro.parlament.common.util;

import java.text.SimpleDateFormat;

public class DateUtil {

    public static String DATE_FORMAT = "yyyy.MM.dd";
    /**
     * This is computed in int and then widened, which works because 604,800,000, and 1,209,600,000
     * for two weeks, both stay below the int maximum of 2,147,483,647.
     */
    public static long MILLISECONDS_ONE_WEEK = 7 * 24 * 3600 * 1000;
    public static long MILLISECONDS_TWO_WEEK = 14 * 24 * 3600 * 1000;

    /**
     * The formatter is built once from DATE_FORMAT when the class loads, so a later reassignment
     * of that non-final field does not change it.
     */
    private static SimpleDateFormat defaultSimpleDateFormatter = new SimpleDateFormat(DATE_FORMAT);

    public static SimpleDateFormat getDefaultSimpleDateFormatter() {
        return defaultSimpleDateFormatter;
    }

}
