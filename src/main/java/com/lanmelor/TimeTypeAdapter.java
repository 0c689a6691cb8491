package com.lanmelor;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import lib.json.core.stream.model.JsonFormatException;
import lib.json.core.stream.model.TokenType;

/**
 * Converts java.sql.Time to and from JSON strings in 12-hour "hh:mm:ss a" form. Null is written
 * and read as JSON null.
 */
public final class TimeTypeAdapter extends BaseTypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new SqlTimeTypeAdapterFactory();
    public final DateFormat timeFormat;

    public TimeTypeAdapter() {
        // SimpleDateFormat is not thread-safe, hence the synchronized read and write. The AM/PM
        // marker follows the default locale.
        this.timeFormat = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public synchronized void write(JsonWriter writer, Time value) {
        writer.value(value == null ? null : timeFormat.format(value));
    }

    @Override
    public synchronized Time read(JsonReader reader) {
        if (reader.peek() == TokenType.NULL) {
            reader.nextNull();
            return null;
        } else {
            String text = reader.nextString();

            try {
                Date date = this.timeFormat.parse(text);
                return new Time(date.getTime());
            } catch (ParseException e) {
                // Text that cannot be parsed fails as JsonFormatException instead of
                // ParseException.
                throw new JsonFormatException(e);
            }
        }
    }
}
