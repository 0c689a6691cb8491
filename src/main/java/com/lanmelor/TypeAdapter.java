package com.lanmelor;

/**
 * Converts values of {@code T} to JSON and back: {@link #read} takes the next value from the reader,
 * {@link #write} writes one value to the writer.
 */
public abstract class TypeAdapter<T> {

    public abstract T read(JsonReader3 in);

    public abstract void write(JsonWriter2 out, T value);
}
