/*
 * Formats a timestamp relative to now. It gives a full date for other years and month-day with
 * time for earlier days this year. Otherwise it gives a localized hours-ago, minutes-ago or
 * just-now string.
 */
package com.lanmelor;

import android.content.Context;
import android.text.format.DateUtils;

import com.bytedance.common.utility.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@Deprecated
public final class RelativeTimeFormatter implements TimeFormatter {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");

    public static String formatRelativeTime(Context ctx, long timestamp) {
        if (!isSameYear(timestamp)) {
            return DATE_FORMAT.format(timestamp);
        }
        if (!DateUtils.isToday(timestamp)) {
            return TIME_FORMAT.format(timestamp);
        }
        long interval = System.currentTimeMillis() - timestamp;
        // Example: a timestamp 150 minutes earlier today gives an interval of 9,000,000 ms, which
        // divides to 2, so hours_ago receives 2; one 59 seconds earlier falls through to just_now.
        if (interval >= 1000 * 60 * 60) {
            return ctx.getString(R.string.hours_ago, interval / (1000 * 60 * 60));
        } else if (interval >= 1000 * 60) {
            return ctx.getString(R.string.minutes_ago, interval / (1000 * 60));
        }
        return ctx.getString(R.string.just_now);
    }

    /**
     * Both years come from a Calendar in the default time zone, so timestamps near New Year depend
     * on that zone.
     */
    public static boolean isSameYear(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int y = cal.get(Calendar.YEAR);
        cal.setTimeInMillis(System.currentTimeMillis());
        return y == cal.get(Calendar.YEAR);
    }

}
