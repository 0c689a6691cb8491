/*
 * Defers a failure report: when run, it passes the stored code to the request's callback, read at
 * run time, and does nothing if that callback is null.
 */
package com.lanmelor;

public class FailCallbackRunnable implements Runnable {

    public final CallbackRequest request;
    public final int code;

    public FailCallbackRunnable(CallbackRequest request, int code) {
        this.request = request;
        this.code = code;
    }

    @Override
    public void run() {
        ResultCallback4 callback = request.callback;
        if (callback != null) {
            callback.onFail(code);
        }
    }

}
