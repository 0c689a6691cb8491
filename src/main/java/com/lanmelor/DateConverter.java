package com.lanmelor;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The %d keyword of a file name pattern: a date in the SimpleDateFormat pattern of its first
 * option (yyyy-MM-dd by default); a later option names the time zone, or "aux" for a date that
 * only names a folder and is not the one the pattern rolls by.
 */
public class DateConverter<E> extends Converter2<E> implements ConditionalConverter {
    public static final String AUXILIARY_TOKEN = "aux";
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

    public String datePattern;
    public TimeZone timeZone;
    public boolean primary = true;
    public CachedDateFormatter formatter2;

    @Override
    public void start() {
        datePattern = getFirstOption();
        if (datePattern == null) {
            datePattern = DEFAULT_DATE_PATTERN;
        }
        List<String> options = getOptionList();
        if (options != null) {
            for (int i = 1; i < options.size(); i++) {
                String option = options.get(i);
                if (AUXILIARY_TOKEN.equalsIgnoreCase(option)) {
                    primary = false;
                } else {
                    timeZone = TimeZone.getTimeZone(option);
                }
            }
        }
        formatter2 = new CachedDateFormatter(datePattern);
        if (timeZone != null) {
            formatter2.setTimeZone(timeZone);
        }
        super.start();
    }

    public String convert(Date date) {
        return formatter2.formatTime(date.getTime());
    }

    @Override
    public String convert(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Null argument forbidden");
        }
        if (value instanceof Date) {
            return convert((Date) value);
        }
        throw new IllegalArgumentException("Cannot convert " + value + " of type" + value.getClass().getName());
    }

    @Override
    public boolean evaluate(Object value) {
        return value instanceof Date;
    }

    /** The SimpleDateFormat pattern. */
    public String getPattern() {
        return datePattern;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /** True for the date the pattern rolls by; false for an auxiliary ("aux") one. */
    public boolean hasDatePattern() {
        return primary;
    }

    /**
     * A regular expression that matches the text of any date in the pattern: each run of a date
     * field letter becomes a run of digits or of letters, the rest stands for itself.
     */
    public String getDatePattern() {
        StringBuilder regex = new StringBuilder();
        String pattern = datePattern;
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            int count = 1;
            while (i + count < pattern.length() && pattern.charAt(i + count) == c) {
                count++;
            }
            regex.append(tokenRegex(c, count));
            i += count;
        }
        return regex.toString();
    }

    public static String tokenRegex(char c, int count) {
        switch (c) {
            case 'G':
            case 'a':
                return "\\p{L}+";
            case 'M':
                return count <= 2 ? "\\d{2}" : "[\\p{L}.]+";
            case 'E':
                return "[\\p{L}.]+";
            case 'D':
            case 'F':
            case 'H':
            case 'K':
            case 'S':
            case 'W':
            case 'd':
            case 'h':
            case 'k':
            case 'm':
            case 's':
            case 'w':
            case 'y':
                return "\\d{" + count + "}";
            case 'Z':
                return "(\\+|-)\\d{4}";
            case '.':
                return "\\.";
            case '\\':
                throw new IllegalStateException("Forward slashes are not allowed");
            case '\'':
                if (count == 1) {
                    return "";
                }
                throw new IllegalStateException("Too many single quotes");
            default:
                return count == 1 ? String.valueOf(c) : c + "{" + count + "}";
        }
    }
}
