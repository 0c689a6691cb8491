/*
 * Callback that receives a single result of type T.
 */
package com.lanmelor;

public interface ResultCallback18<T> {
    void onResult(T t);
}
