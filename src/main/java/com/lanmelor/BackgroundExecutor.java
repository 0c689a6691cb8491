/*
 * Runs named background work on one shared thread pool. execute packs a runnable and its name into
 * TaskParams and submits them through AsyncTask2 to the static EXECUTOR. The static initializer
 * builds that pool once, when the class loads.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Deprecated
public abstract class BackgroundExecutor {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Leaves one processor free but never drops below two threads. For example, 8 processors give
     * 7 threads, and 1 or 2 processors give 2.
     */
    public static final int MAX_POOL_SIZE = Math.max(2, CPU_COUNT - 1);
    private static final int KEEP_ALIVE_SECOND = 30;
    public static final ThreadFactory THREAD_FACTORY = new NamedThreadFactory4();
    public static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>();
    public static final Executor EXECUTOR;

    static {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool holds at most
        // MAX_POOL_SIZE threads. Extra tasks wait in WORK_QUEUE instead of being rejected.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        MAX_POOL_SIZE,
                        MAX_POOL_SIZE,
                        KEEP_ALIVE_SECOND,
                        TimeUnit.SECONDS,
                        WORK_QUEUE,
                        THREAD_FACTORY);
        // Lets even core threads exit after 30 idle seconds, so an idle app keeps no pool threads
        // alive.
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
    }

    @SuppressLint("NewApi")
    public static void execute(Runnable runnable, String name) {
        TaskParams params = new TaskParams(null);
        params.runnable = runnable;
        params.name = name;
        new AsyncTask2(null).executeOnExecutor(EXECUTOR, params);
    }
}
