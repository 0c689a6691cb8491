package com.lanmelor;

import com.google.gson.stream.JsonToken;

/**
 * Converts values of {@code T} to JSON and back: {@link #read} takes the next value from the reader,
 * {@link #write} writes one value to the writer.
 */
public abstract class TypeAdapter<T> {

    public abstract T read(JsonReader3 in);

    public abstract void write(JsonWriter2 out, T value);

    /** This adapter, with a JSON null read as null and a null written as JSON null. */
    public final TypeAdapter<T> nullSafe() {
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader3 in) {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return TypeAdapter.this.read(in);
            }

            @Override
            public void write(JsonWriter2 out, T value) {
                if (value == null) {
                    out.nullValue();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }
        };
    }
}
