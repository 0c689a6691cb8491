package com.lanmelor;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Shared background dispatcher: its poster runs posted work in order on one worker thread.
 */
public final class ThreadDispatcher {
    private static volatile ThreadDispatcher instance;

    public final Handler poster;

    private ThreadDispatcher() {
        HandlerThread thread = new HandlerThread("thread-dispatcher");
        thread.start();
        poster = new Handler(thread.getLooper());
    }

    public static ThreadDispatcher getInstance() {
        if (instance == null) {
            synchronized (ThreadDispatcher.class) {
                if (instance == null) {
                    instance = new ThreadDispatcher();
                }
            }
        }
        return instance;
    }
}
