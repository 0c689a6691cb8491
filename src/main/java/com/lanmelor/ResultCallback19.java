/*
 * Callback that gets either a typed result or a failure message.
 */
package com.lanmelor;

public interface ResultCallback19<T> {

    public void onSuccess(T data);

    public void onFail(String msg);
}
