package com.hz.lib.xutil.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class DateUtils {

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** As "yyyy-MM-dd HH:mm:ss". */
    public static String millis2String(long millis) {
        return millis2String(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The time in millis, or -1 when the text does not parse. */
    public static long string2Millis(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** Time left until the end of this month, as "D天H时M分". */
    public static String endMonthDiff() {
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        long diff = Math.max(0, end.getTimeInMillis() - System.currentTimeMillis());
        long minutes = diff / 60000;
        return (minutes / 1440) + "天" + (minutes / 60 % 24) + "时" + (minutes % 60) + "分";
    }
}
