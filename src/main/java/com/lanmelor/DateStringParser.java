/*
 * Parses a Date out of a larger string. A regex built from a PatternLayout finds the date text in
 * its first capture group, and a SimpleDateFormat built from the layout's date converter parses
 * that text. Both are built once in the constructor and reused for every call.
 */
package com.lanmelor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateStringParser implements Parser2<Date> {
    public final SimpleDateFormat format;
    public final Pattern pattern;

    public DateStringParser(PatternLayout layout) {
        this.format = buildFormat(layout);
        this.pattern = Pattern.compile(layout.toRegex(true, false));
    }

    @Override
    public Date parseValue(String raw) {
        try {
            return parseDate(extractDateText(raw));
        } catch (ParseException e2) {
            // Unparseable input is reported as null rather than thrown.
            return null;
        }
    }

    public final String extractDateText(String raw) {
        Matcher matcher = this.pattern.matcher(raw);
        // With no match or no capture group this returns an empty string, which then fails to
        // parse, so parseValue yields null.
        return (!matcher.find() || matcher.groupCount() < 1) ? "" : matcher.group(1);
    }

    public final SimpleDateFormat buildFormat(PatternLayout layout) {
        DateConverter<Object> dateConverter = layout.findDateConverter();
        // Without a date converter the pattern falls back to yyyy-MM-dd in the default time zone;
        // Locale.US keeps month and day names independent of the device locale.
        SimpleDateFormat format2 = new SimpleDateFormat(dateConverter != null ? dateConverter.getPattern() : "yyyy-MM-dd", Locale.US);
        TimeZone tz = dateConverter != null ? dateConverter.getTimeZone() : TimeZone.getDefault();
        if (tz != null) {
            format2.setTimeZone(tz);
        }
        return format2;
    }

    public Date parseDate(String raw) throws ParseException {
        return this.format.parse(raw);
    }
}
