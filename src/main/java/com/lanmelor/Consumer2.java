/*
 * Single-method callback that receives one value of type T.
 */
package com.lanmelor;

public interface Consumer2<T> {
    void accept(T t);
}
