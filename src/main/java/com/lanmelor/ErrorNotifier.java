/*
 * Runnable that passes its stored error code to the callback found through owner.delegate.host
 * when run, and does nothing if that callback is null.
 */
package com.lanmelor;

public class ErrorNotifier implements Runnable{

    public final ErrorOwner owner;
    public final int errorCode;

    public ErrorNotifier(ErrorOwner owner, int code) {
        this.owner = owner;
        this.errorCode = code;
    }

    @Override
    public void run() {
        ErrorCallback callback = owner.delegate.host.callback;
        if (callback != null) {
            callback.onError(errorCode);
        }
    }
}
