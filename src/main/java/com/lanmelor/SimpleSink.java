package com.lanmelor;

/**
 * Takes values one by one.
 */
public abstract class SimpleSink<E> {
    public abstract void accept(E value);
}
