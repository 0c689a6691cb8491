/*
 * Eagerly created singleton that holds the shared executors: a fixed pool of 16 worker threads, a
 * scheduled pool of 2 threads, and a Handler that posts work to the main thread's Looper. All
 * three are built once, when the class loads.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadPools {
    public static final ThreadPools instance = new ThreadPools();
    public final ExecutorService workerPool;
    public final ScheduledExecutorService scheduledPool;
    public final Handler mainHandler;

    public ThreadPools() {
        workerPool = Executors.newFixedThreadPool(16, new NamedThreadFactory2("nm-pool-thread"));
        scheduledPool = Executors.newScheduledThreadPool(2, new NamedThreadFactory2("nm-scheduler-thread"));
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ThreadPools getInstance() {
        return instance;
    }
}
