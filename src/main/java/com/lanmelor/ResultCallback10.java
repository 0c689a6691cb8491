/*
 * Generic callback that reports either a result value or an error code with a message.
 */
package com.lanmelor;

public interface ResultCallback10<T> {

    void onSuccess(T t);

    void onError(int code, String msg);
}
