package com.lanmelor;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread with a looper.
 */
public class HandlerThreadWrapper {
    public final HandlerThread handlerThread;

    public HandlerThreadWrapper(String name) {
        this.handlerThread = new HandlerThread(name);
    }

    public void start() {
        handlerThread.start();
    }

    public HandlerThread getHandlerThread() {
        return handlerThread;
    }

    /** Runs task on this thread (once it is started). */
    public boolean post(Runnable task) {
        return new Handler(handlerThread.getLooper()).post(task);
    }
}
