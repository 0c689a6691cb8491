package com.lanmelor;

/**
 * Forwards every call to delegate, which must be set before any read or write; otherwise
 * IllegalStateException is thrown.
 */
public class DelegatingTypeAdapter2<T> extends BaseTypeAdapter<T> {
    public BaseTypeAdapter<T> delegate;

    @Override
    public T read(JsonReader2 reader) {
        if (delegate == null) throw new IllegalStateException();
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter2 writer, T target) {
        if (delegate == null) throw new IllegalStateException();
        delegate.write(writer, target);
    }
}
