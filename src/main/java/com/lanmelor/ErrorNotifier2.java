/*
 * Runnable that passes a fixed error code to the owner's callback, which is read only when it
 * runs, so a callback set or cleared meanwhile is honored.
 */
package com.lanmelor;

public class ErrorNotifier2 implements Runnable {
    public final CallbackHolder owner;
    public final int errorCode;
    public ErrorNotifier2(CallbackHolder owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        ErrorCallback callback = owner.callback;
        if (callback != null) callback.onError(this.errorCode);
    }
}
