/*
 * Gson adapter that turns Date values into JSON strings and back. FACTORY creates it only for the
 * raw Date type. The constructor fills formats in a fixed order: writing always uses the first,
 * the US medium date-time format, and reading tries each format in turn and then ISO 8601. JSON
 * null maps to a null Date in both directions. The typed write and deserializeToDate are
 * synchronized because they share stateful DateFormat instances.
 */
package com.lanmelor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new DateAdapterFactory();
    /**
     * The order matters: index 0 is used for output, and on input the first format that parses
     * wins.
     */
    public final List<DateFormat> formats = new ArrayList();

    public synchronized void write(JsonWriter jsonWriter, Date date) throws IOException {
        if (date == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(this.formats.get(0).format(date));
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A null token has to be consumed with nextNull, or the reader would stay on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return deserializeToDate(jsonReader.nextString());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        // This is the raw TypeAdapter override, and the cast throws ClassCastException for a value
        // that is not a Date.
        write(jsonWriter, (Date) value);
    }

    public DateTypeAdapter() {
        // Style 2 is DateFormat.MEDIUM, for both the date and the time.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        // The default-locale format is added only when the locale differs from US, so the same
        // parser is not tried twice.
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        // On Java 9 and later an explicit US pattern is added as a last parser: abbreviated month,
        // day, year, then 12-hour time with AM/PM.
        if (JavaVersion.getMajorJavaVersion() >= 9) {
            this.formats.add(new SimpleDateFormat("MMM d, yyyy" + " " + "h:mm:ss a", Locale.US));
        }
    }

    /**
     * Synchronized because DateFormat instances are not thread-safe. The first format that parses
     * wins. Otherwise ISO parsing is tried, and if that fails a JsonSyntaxException carrying the
     * input is thrown.
     */
    public final synchronized Date deserializeToDate(String str) {
        Iterator<DateFormat> it = this.formats.iterator();
        while (it.hasNext()) {
            try {
                return it.next().parse(str);
            } catch (ParseException unused) {
            }
        }
        try {
            return ISO8601Utils.parse(str, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException(str, e);
        }
    }

    /** Makes a {@link DateTypeAdapter} for {@link Date} and nothing else. */
    public static final class DateAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // A null result tells Gson that this factory does not handle the type, so Gson asks
            // other factories. A Date subclass is not matched, because the raw type must equal
            // Date.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
        }
    }
}
