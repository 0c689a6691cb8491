package com.lanmelor;

/**
 * Makes a value from the given arguments.
 */
public abstract class ValueFactory<T> {
    public abstract T create(Object[] args);
}
