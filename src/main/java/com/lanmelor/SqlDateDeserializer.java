/*
 * Converts an already-read JSON value into java.sql.Date, or into java.sql.Timestamp when
 * timestampMode is set. deserialze checks the mode first and then the value's type: dates and
 * numbers become epoch milliseconds, and strings go through ISO-8601 scanning, then the parser's
 * DateFormat, then Long.parseLong. INSTANCE produces dates and TIMESTAMP_INSTANCE produces
 * timestamps.
 */
package com.lanmelor;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;

public class SqlDateDeserializer extends DateDeserializerBase implements ObjectSerializer {

    public static final SqlDateDeserializer     INSTANCE            = new SqlDateDeserializer();
    public static final SqlDateDeserializer     TIMESTAMP_INSTANCE  = new SqlDateDeserializer(true);

    /**
     * Public and mutable; it is read on every deserialze call, so changing it switches the output
     * type.
     */
    public boolean                              timestampMode       = false;

    public SqlDateDeserializer() {

    }

    // Any call of this constructor switches to timestamp mode
    public SqlDateDeserializer(boolean timestampMode) {
        this.timestampMode = true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(JsonParser3 parser, Type clazz, Object fieldName, Object val) {
        // In timestamp mode the whole conversion is delegated, so nothing below runs.
        if (this.timestampMode) {
            return deserializeTimestamp(parser, clazz, fieldName, val);
        }

        if (val == null) {
            return null;
        }

        // java.sql.Date and Timestamp are subclasses of java.util.Date and are also rebuilt from
        // their millisecond value.
        if (val instanceof java.util.Date) {
            return (T) new java.sql.Date(((java.util.Date) val).getTime());
        }

        // BigDecimal must be checked before Number, because it is a Number too and would otherwise
        // take the plain longValue path.
        if (val instanceof BigDecimal) {
            return (T) new java.sql.Date(TypeUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new java.sql.Date(((Number) val).longValue());
        }

        if (val instanceof String) {
            String strVal = (String) val;

            // An empty string yields null instead of an error.
            if (strVal.length() == 0) {
                return null;
            }

            com.alibaba.fastjson.parser.JSONScanner dateScanner = new com.alibaba.fastjson.parser.JSONScanner(strVal);

            try {
                // The order of attempts is ISO-8601 scan, then the parser's DateFormat, then epoch
                // milliseconds; a string that fails all three throws NumberFormatException, not
                // JSONException.
                if (dateScanner.scanISO8601DateIfMatch()) {
                    return (T) new java.sql.Date(dateScanner.getCalendar().getTimeInMillis());
                }

                DateFormat dateFormat = parser.getDateFormat();
                try {
                    java.util.Date date = dateFormat.parse(strVal);
                    return (T) new java.sql.Date(date.getTime());
                } catch (ParseException e) {
                    return (T) new java.sql.Date(Long.parseLong(strVal));
                }
            } finally {
                // Runs on every exit, including returns and thrown exceptions, so the scanner is
                // always closed.
                dateScanner.close();
            }

        }

        // Any other value type, such as a Boolean, ends here.
        throw new JSONException("parse error : " + val);
    }

    @SuppressWarnings("unchecked")
    public <T> T deserializeTimestamp(JsonParser3 parser, Type clazz, Object fieldName,
                                      Object val) {
        if (val == null) {
            return null;
        }

        if (val instanceof java.util.Date) {
            return (T) new java.sql.Timestamp(((java.util.Date) val).getTime());
        }

        if (val instanceof BigDecimal) {
            return (T) new java.sql.Timestamp(TypeUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new java.sql.Timestamp(((Number) val).longValue());
        }

        if (val instanceof String) {
            String strVal = (String) val;

            if (strVal.length() == 0) {
                return null;
            }

            com.alibaba.fastjson.parser.JSONScanner dateScanner = new com.alibaba.fastjson.parser.JSONScanner(strVal);

            try {
                // A length over 19 guarantees that charAt(19) is in range; the fast path needs '-'
                // at indexes 4 and 7, a space at 10, ':' at 13 and 16, and '.' at 19.
                if (strVal.length() > 19) {
                    char c4 = strVal.charAt(4);

                    if (c4 == '-') { // yyyy-...
                        char c7 = strVal.charAt(7);

                        if (c7 == '-') { // yyyy-MM-dd HH:mm:ss.miliss
                            char c10 = strVal.charAt(10);
                            if (c10 == ' ') {
                                char c13 = strVal.charAt(13);
                                char c16 = strVal.charAt(16);
                                char c19 = strVal.charAt(19);
                                if (c13 == ':' && c16 == ':' && c19 == '.') {
                                    String iso8601PrefixPattern = parser.getDateFormatPattern();
                                    // The pattern is compared by reference with
                                    // JSON.DEFFAULT_DATE_FORMAT, so an equal but separate string
                                    // does not qualify; Timestamp.valueOf keeps the fractional
                                    // seconds and throws IllegalArgumentException if the rest of
                                    // the string is malformed.
                                    if (iso8601PrefixPattern.length() != strVal.length()) {
                                        if (iso8601PrefixPattern == com.alibaba.fastjson.JSON.DEFFAULT_DATE_FORMAT) {
                                            return (T) java.sql.Timestamp.valueOf(strVal);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (dateScanner.scanISO8601DateIfMatch(false)) {
                    return (T) new java.sql.Timestamp(dateScanner.getCalendar().getTimeInMillis());
                }

                // Strings that miss the fast path and the ISO scan fall back to the parser's
                // format, then to epoch milliseconds, in the same way as for dates.
                DateFormat dateFormat = parser.getDateFormat();

                try {
                    java.util.Date date = dateFormat.parse(strVal);
                    return (T) new java.sql.Timestamp(date.getTime());
                } catch (ParseException e) {
                    return (T) new java.sql.Timestamp(Long.parseLong(strVal));
                }
            } finally {
                dateScanner.close();
            }

        }

        // Unlike the date path, the message leaves out the rejected value.
        throw new JSONException("parse error");
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
