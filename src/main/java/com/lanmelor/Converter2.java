package com.lanmelor;

/**
 * A converter of a pattern layout that may carry a formatting directive (padding and
 * truncation) for its text.
 */
public abstract class Converter2<T> extends Converter3<T> {
    public Object formatter;
}
