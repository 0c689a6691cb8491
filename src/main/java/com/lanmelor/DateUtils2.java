/*
 * Compares a timestamp with the current time at day, month or week granularity, using the default
 * calendar and time zone.
 */
package com.lanmelor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    /**
     * Formats both instants with the same pattern, so they match when every printed field is
     * equal. With "yyyy-MM-dd", any two times on the same local day match.
     */
    public static boolean isSameByFormat(long millis, String format) {
        Date date = new Date(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String targetStr = dateFormat.format(date);
        String curStr = dateFormat.format(new Date());
        if (targetStr.equals(curStr)) {
            return true;
        }
        return false;
    }

    public static boolean isSameWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = weekYear(calendar);

        calendar.setTime(new Date(millis));
        int week2 = calendar.get(Calendar.WEEK_OF_YEAR);
        int year2 = weekYear(calendar);
        if (week != week2 || year != year2) {
            return false;
        }
        return true;
    }

    /**
     * Gives the year a week belongs to. A December day already in week 1 counts for the next year,
     * and a January day still in week 51 or later counts for the previous year. A week spanning
     * New Year therefore compares equal from both sides.
     */
    private static int weekYear(Calendar c) {
        int year = c.get(Calendar.YEAR);
        int week = c.get(Calendar.WEEK_OF_YEAR);
        if (week == 1 && c.get(Calendar.MONTH) == Calendar.DECEMBER) {
            return year + 1;
        }
        if (week > 50 && c.get(Calendar.MONTH) == Calendar.JANUARY) {
            return year - 1;
        }
        return year;
    }

    public static boolean isSameMonth(long millis) {
        return isSameByFormat(millis, "yyyy-MM");
    }

    public static boolean isSameDay(long millis) {
        return isSameByFormat(millis, "yyyy-MM-dd");
    }

}
