/*
 * Generic interface whose one method takes no arguments and returns a value of type T.
 */
package com.lanmelor;

public interface Supplier2<T> {
    T get();
}
