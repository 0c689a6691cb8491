package com.lanmelor;

/**
 * Single-method callback that takes one value and returns nothing.
 */
public interface Consumer3<T> {
    /**
     * Operating on a single given value.
     *
     * @param value the target value
     */
    void accept(T value);
}
