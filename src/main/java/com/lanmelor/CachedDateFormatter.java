package com.lanmelor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CachedDateFormatter {

    public final SimpleDateFormat dateFormat;
    public long lastTime = -1;
    public String formatted = null;

    public CachedDateFormatter(String format) {
        this(format, Locale.US);
    }

    public CachedDateFormatter(String format, Locale locale) {
        this.dateFormat = new SimpleDateFormat(format, locale);
    }

    /**
     * Formats time as String using the given format.
     */
    public final String formatTime(long time) {
        // SimpleDateFormat is not thread-safe, and lastTime and formatted must change together.
        synchronized (this) {

            // Repeat calls in the same millisecond reuse the cached string. Because lastTime
            // starts at -1, a first call with -1 returns null.
            if (time != lastTime) {
                lastTime = time;
                Date dateTime = new Date(time);
                formatted = dateFormat.format(dateTime);
            }

            return formatted;
        }
    }

    /**
     * Sets the time zone.
     */
    public void setTimeZone(TimeZone tz) {
        // The cache is cleared here, so a repeated time is formatted again in the new zone.
        synchronized (this) {
            dateFormat.setTimeZone(tz);
            lastTime = -1;
            formatted = null;
        }
    }
}
