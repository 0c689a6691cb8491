package com.lanmelor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.common.lib.core.json.JsonFormatException;
import novel.sdk.lib.core.json.stream.JsonTokenType;

/**
 * Dates are always written in one format. Several formats are accepted when reading.
 */
public final class DateTypeAdapter extends BaseTypeAdapter {
    public static final TypeAdapterFactory FACTORY = new DateAdapterFactory();
    public final List<DateFormat> formats = new ArrayList();

    /**
     * Output always uses the first format, the US-locale MEDIUM date-time, so the written text
     * does not depend on the device locale.
     */
    public synchronized void write(JsonWriter2 jsonWriter, Date date) {
        if (date == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(this.formats.get(0).format(date));
        }
    }

    @Override
    public Object read(JsonReader2 jsonReader) {
        if (jsonReader.peek() == JsonTokenType.NULL) {
            jsonReader.nextNull();
            return null;
        }
        Date deserializeToDate = deserializeToDate(jsonReader.nextString());
        return deserializeToDate;
    }

    @Override
    public void write(JsonWriter2 jsonWriter, Object value) {
        write(jsonWriter, (Date) value);
    }

    /**
     * The order of formats sets the parse priority. The default-locale format is added only when
     * it differs from US, which avoids a duplicate entry.
     */
    public DateTypeAdapter() {
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (JavaVersionInfo.majorVersion >= 9) {
            this.formats.add(new SimpleDateFormat("MMM d, yyyy" + " " + "h:mm:ss a", Locale.US));
        }
    }

    /**
     * Synchronized because DateFormat instances are not thread-safe. The first format that parses
     * wins. Otherwise ISO parsing is tried, and if that fails a JsonFormatException carrying the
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
            return IsoDateParser.parse(str, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonFormatException(str, e);
        }
    }
}
