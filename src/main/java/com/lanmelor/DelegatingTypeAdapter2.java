/*
 * A Gson TypeAdapter that forwards each read and write to the adapter held in delegate, and throws
 * IllegalStateException from either call while delegate is still null.
 */
package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DelegatingTypeAdapter2<T> extends TypeAdapter<T> {
    /**
     * Read on every call, so it must be set before first use and can be replaced later.
     */
    public TypeAdapter<T> delegate;

    @Override
    public T read(JsonReader reader) throws IOException {
        if (delegate == null) throw new IllegalStateException();
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, T target) throws IOException {
        if (delegate == null) throw new IllegalStateException();
        delegate.write(writer, target);
    }
}
