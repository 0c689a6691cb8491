package com.lanmelor;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.novel.core.support.json.JsonSyntaxException;
import app.novel.core.support.json.stream.JsonToken;

/**
 * Adapts {@link Date} values to the "MMM d, yyyy" format. Access to the
 * {@link DateFormat} is synchronized because it is not thread safe.
 */
public final class DateTypeAdapter2 extends TypeAdapter<Date> {
    public static final TypeAdapterFactory instance = new DateAdapterFactory();

    /**
     * Uses the default locale, so month names parse and format in the device's language.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public synchronized void write(JsonWriter2 out, Date value) {
        out.value(value == null ? null : dateFormat.format(value));
    }

    @Override
    public synchronized Date read(JsonReader3 in) {
        // A JSON null is consumed and read as null. Writing null emits a JSON null.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        try {
            // Converts via epoch milliseconds. A parse failure surfaces as JsonSyntaxException.
            return new Date(dateFormat.parse(in.nextString()).getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
