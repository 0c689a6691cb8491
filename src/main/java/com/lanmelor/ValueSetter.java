package com.lanmelor;

/**
 * Subclasses accept one value of type T per call.
 */
public abstract class ValueSetter<T> {
    public abstract void setValue(T t);
}
