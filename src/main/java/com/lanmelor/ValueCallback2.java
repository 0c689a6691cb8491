/*
 * Callback with a single method that receives one value of type T.
 */
package com.lanmelor;

public interface ValueCallback2<T> {
    void accept(T value);
}
