/*
 * Generic callback that receives either a typed result or an error type with a message.
 */
package com.lanmelor;

public interface ResultCallback6<T> {
    void onError(int errorType, String errorMessage);

    void onSuccess(T result);
}
