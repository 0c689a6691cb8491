/*
 * Gives one lazily created holder of two scheduled executors: a pool with 15 core threads and a
 * single-thread executor. getInstance uses double-checked locking on the volatile field, so only
 * one holder is built.
 */
package com.lanmelor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPoolHolder {
    public static volatile ThreadPoolHolder instance;

    public ScheduledExecutorService scheduledPool = Executors.newScheduledThreadPool(15);
    public ScheduledExecutorService singleThreadPool = Executors.newSingleThreadScheduledExecutor();

    public static ThreadPoolHolder getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolHolder.class) {
                if (instance == null) {
                    instance = new ThreadPoolHolder();
                }
            }
        }
        return instance;
    }
}
