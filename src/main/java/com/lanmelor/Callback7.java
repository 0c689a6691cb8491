package com.lanmelor;

/**
 * Answer of an asynchronous call: a result, or an error message.
 */
public interface Callback7<T> {
    void onResult(T result);

    void onError(String message);
}
