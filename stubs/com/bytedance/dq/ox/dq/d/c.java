package com.bytedance.dq.ox.dq.d;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for outside code that no registry serves (the SDK's thread pools): the three pools
 * TaskDispatcher takes, made with java.util.concurrent.
 */
public class c {
    /** The foreground pool. */
    public static ThreadPoolExecutor fjJQ4lĄfjJQ4lৌĄ() {
        int cores = Runtime.getRuntime().availableProcessors();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(cores, cores, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /** The background pool: one thread. */
    public static ThreadPoolExecutor BfwkOQĀBfwkOQबĀ() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /** The pool for delayed tasks. */
    public static ScheduledExecutorService wouaoząwouaozౖą() {
        return Executors.newScheduledThreadPool(1);
    }
}
