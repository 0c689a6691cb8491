package com.lanmelor;

/**
 * Turns a value into another form: a log event into its serializable copy, or a value into text.
 */
public interface Converter<T> {
    Object convert(T value);
}
