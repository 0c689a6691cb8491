/*
 * Thread pool that ignores shutdown requests: shutdown() does nothing and shutdownNow() neither
 * interrupts workers nor drains the queue, so the pool keeps accepting and running tasks. Each
 * shorter constructor chains to the full one, filling in Executors.defaultThreadFactory() and a
 * shared AbortPolicy when they are omitted.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PersistentThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * A single AbortPolicy shared by every instance built without a handler; a rejected task makes
     * execute throw RejectedExecutionException.
     */
    public static final RejectedExecutionHandler defaultHandler = new AbortPolicy();

    public PersistentThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, defaultHandler);
    }

    public PersistentThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, defaultHandler);
    }

    public PersistentThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, Executors.defaultThreadFactory(), handler);
    }

    public PersistentThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @Override
    public void shutdown() {
        // do nothing
    }

    /**
     * Returns a fresh empty list, so callers never get back queued tasks even when work is still
     * pending.
     */
    @Override
    public List<Runnable> shutdownNow() {
        // return an empty list
        return new ArrayList<>();
    }
}
