/*
 * Lazily starts one shared HandlerThreadWrapper and hands out either the wrapper or its
 * HandlerThread; both getters go through the same creation path.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.HandlerThread;

public class NpthThreadHolder {

    public static volatile HandlerThreadWrapper thread  = null;
    public static volatile Handler      handler = null;

    /**
     * 获取handlerThread
     * @return handlerThread
     */
    public static HandlerThread getHandlerThread() {
        // This is double-checked locking: the volatile field plus the second null check under the
        // class lock let only one thread create and start the thread, and the wrapper is published
        // only after start.
        if (thread == null) {
            synchronized (NpthThreadHolder.class) {
                if (thread == null) {
                    HandlerThreadWrapper started = new HandlerThreadWrapper("default_npth_thread");
                    started.start();
                    thread = started;
                }
            }
        }
        return thread.getHandlerThread();
    }

    public static HandlerThreadWrapper getThreadHolder() {
        if(thread == null) {
            getHandlerThread();
        }
        return thread;
    }
}
