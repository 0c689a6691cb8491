/*
 * Reads and writes Timestamps through a Date adapter. Reading wraps the Date's milliseconds in a
 * new Timestamp, and null passes through as null. Writing hands the Timestamp over as the Date it
 * extends.
 */
package com.lanmelor;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public TimestampTypeAdapter(TypeRegistry Registry, TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader3 reader) {
        Date date = (Date) delegate.read(reader);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter2 writer, Object value) {
        Timestamp timestamp = (Timestamp) value;
        Date date = timestamp;
        delegate.write(writer, date);
    }
}
