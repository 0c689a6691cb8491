/*
 * Gson adapter that writes java.sql.Time as 12-hour text with seconds and an AM/PM marker, and
 * reads such text back. JSON null maps to null in both directions. Both methods are synchronized
 * because they share one SimpleDateFormat, which is not thread-safe.
 */
package com.lanmelor;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class TimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new SqlTimeTypeAdapterFactory();
    public final DateFormat timeFormat;

    public TimeTypeAdapter() {
        // Uses the default locale, so the AM/PM text depends on the device language; for example,
        // 13:05:09 formats as 01:05:09 PM in English.
        this.timeFormat = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public synchronized void write(JsonWriter writer, Time value) throws IOException {
        writer.value(value == null ? null : timeFormat.format(value));
    }

    @Override
    public synchronized Time read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            String text = reader.nextString();

            try {
                Date date = this.timeFormat.parse(text);
                // Only the time of day is parsed, so the date part comes from the format's default
                // day.
                return new Time(date.getTime());
            } catch (ParseException e) {
                // Text that cannot be parsed fails as JsonSyntaxException instead of
                // ParseException.
                throw new JsonSyntaxException(e);
            }
        }
    }
}
