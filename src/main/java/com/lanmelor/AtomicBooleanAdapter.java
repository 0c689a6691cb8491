package com.lanmelor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes an AtomicBoolean as a plain JSON boolean and reads back a new instance.
 */
public final class AtomicBooleanAdapter extends TypeAdapter {
    @Override // com.lanmelor.TypeAdapter
    public Object read(JsonReader in) {
        return new AtomicBoolean(in.nextBoolean());
    }

    @Override // com.lanmelor.TypeAdapter
    public void write(JsonWriter out, Object value) {
        out.value(((AtomicBoolean) value).get());
    }
}
