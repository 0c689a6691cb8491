package com.lanmelor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread, on one shared pool.
 */
public final class ThreadUtils3 {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils3() {
    }

    public static void runInBackground(Runnable task) {
        EXECUTOR.execute(task);
    }
}
