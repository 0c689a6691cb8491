/*
 * Runs a Callable on whatever thread calls run, then posts a ConsumerTask built from this task,
 * the callback and the result to the given Handler.
 */
package com.lanmelor;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallableTask<T> implements Runnable{

    public Callable<T> callable;
    public Consumer2<T> callback;
    public Handler handler;

    public CallableTask(Handler handle, Callable<T> callable, Consumer2<T> callback) {
        this.callable = callable;
        this.callback = callback;
        this.handler = handle;
    }

    @Override
    public void run() {
        T result = null;
        try {
            result = callable.call();
        } catch (Exception e) {
            // failures are ignored; the callback then receives null
        }
        // This runs even when the call threw, so the posted task then gets null, which looks the
        // same as a Callable that returned null.
        handler.post(new ConsumerTask(this, callback, result));
    }
}
