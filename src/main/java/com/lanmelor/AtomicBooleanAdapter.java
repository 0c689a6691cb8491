/*
 * Gson type adapter that reads a JSON boolean into a new AtomicBoolean and writes an
 * AtomicBoolean's current value back as a JSON boolean.
 */
package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public Object read(JsonReader in) throws IOException {
        // nextBoolean throws if the next token is not a boolean, JSON null included.
        return new AtomicBoolean(in.nextBoolean());
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter out, Object value) throws IOException {
        out.value(((AtomicBoolean) value).get());
    }
}
