/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern for Gson, so
 * a value might be written as "Mar 5, 2021". Null is written as JSON null, and JSON null reads
 * back as null. The shared factory creates an adapter only when the requested raw type is exactly
 * java.sql.Date; for any other type it returns null so Gson tries other factories. Text that
 * cannot be parsed surfaces as JsonSyntaxException.
 */
package com.lanmelor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapts {@link Date} values to the "MMM d, yyyy" format. Access to the
 * {@link DateFormat} is synchronized because it is not thread safe.
 */
public final class DateTypeAdapter2 extends TypeAdapter<Date> {
    public static final TypeAdapterFactory instance = new DateAdapterFactory();

    /**
     * Built without a locale, so month abbreviations follow the JVM default locale on both write
     * and read.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        out.value(value == null ? null : dateFormat.format(value));
    }

    @Override
    public synchronized Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        try {
            // The parsed java.util.Date is converted by copying its millisecond time into a
            // java.sql.Date.
            return new Date(dateFormat.parse(in.nextString()).getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /** Makes a {@link DateTypeAdapter2} for {@link Date} and nothing else. */
    public static final class DateAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // An exact class comparison, so subclasses of java.sql.Date get no adapter here.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter2() : null;
        }
    }
}
