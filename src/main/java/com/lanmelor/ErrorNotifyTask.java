/*
 * When run, hands the stored exception to the callback's onError. The dispatcher passed to the
 * constructor is not kept.
 */
package com.lanmelor;

/**
 * 错误结果回调任务
 *
 */
public class ErrorNotifyTask implements Runnable {

    public final ResponseCallback callback;
    public final Exception error;

    public ErrorNotifyTask(ResponseDispatcher dispatcher, ResponseCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error);
    }
}
