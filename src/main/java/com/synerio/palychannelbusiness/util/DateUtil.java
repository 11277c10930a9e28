/*
 * Turns the current time into day text in the device's default time zone and reads such text back.
 * The getters take a Calendar for now, move or set one field and format it through formatDay.
 * compare parses at local midnight, while daysBetween parses at UTC midnight so day counts stay
 * whole. All parsing goes through one private parse that turns null and bad text into
 * IllegalArgumentException.
 */
package com.synerio.palychannelbusiness.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as "yyyy-MM-dd" text: today, yesterday, the first day of this week (Monday), month and
 * year, and comparisons of two such dates.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * A fixed 24-hour day, exact only between UTC midnights, which is why daysBetween parses
     * through parseUtcDay.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Today in the given pattern.
     */
    public static String format(String pattern) {
        // A new SimpleDateFormat on each call, because that class is not thread-safe and a shared
        // instance could mix up results across threads.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // add carries over into month and year, so on the 1st of March this gives the last day of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return formatDay(calendar);
    }

    /**
     * The Monday of the current week.
     */
    public static String getWeekStart() {
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers Sunday 1 and Monday 2; adding 7 before % 7 gives Sunday (1 - 2 + 7) % 7
        // = 6, so a Sunday belongs to the week that began six days earlier.
        int daysSinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysSinceMonday);
        return formatDay(calendar);
    }

    public static String getMonthStart() {
        Calendar calendar = Calendar.getInstance();
        // Only the day field changes; the time of day stays, and the day format drops it.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return formatDay(calendar);
    }

    public static String getYearStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return formatDay(calendar);
    }

    /**
     * Compares two "yyyy-MM-dd" dates: above 0 when a is later than b, 0 when they are the same
     * day, below 0 when a is earlier.
     */
    public static int compare(String a, String b) {
        // Both dates parse to local midnight, so the same day compares as 0.
        return parse(a, DAY_PATTERN).compareTo(parse(b, DAY_PATTERN));
    }

    /**
     * Whole days from the "yyyy-MM-dd" date a to b; negative when b is earlier.
     */
    public static int daysBetween(String a, String b) {
        // Both values are UTC midnights, so the difference is an exact multiple of a day: the days
        // on either side of a clock change are 2 apart, not 47 hours that would truncate to 1.
        return (int) ((parseUtcDay(b) - parseUtcDay(a)) / DAY_MILLIS);
    }

    /**
     * Reads the start of s with the pattern; text after the matched part is ignored.
     *
     * @throws IllegalArgumentException when s does not start with a date in that pattern
     */
    public static Date parse(String s, String pattern) {
        return parse(new SimpleDateFormat(pattern, Locale.US), s);
    }

    private static String formatDay(Calendar calendar) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(calendar.getTime());
    }

    /** Midnight UTC of the day, so that daylight saving never shortens a day. */
    private static long parseUtcDay(String day) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.US);
        // UTC has no daylight saving, so every day is exactly DAY_MILLIS long.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return parse(format, day).getTime();
    }

    private static Date parse(SimpleDateFormat format, String s) {
        // null gets the same exception type as bad text, so callers handle a single type.
        if (s == null) {
            throw new IllegalArgumentException("No date to parse");
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields carry over: the 30th
            // of February reads as March 2, or March 1 in a leap year.
            return format.parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date in " + format.toPattern() + ": " + s, e);
        }
    }
}
