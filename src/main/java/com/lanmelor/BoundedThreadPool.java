/*
 * Fixed-size executor built on a ThreadPoolExecutor whose core and maximum sizes both equal
 * maxThreadCount. Tasks beyond the running threads wait in an unbounded LinkedBlockingQueue.
 */
package com.lanmelor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor backed by a fixed-size thread pool
 *
 */
public class BoundedThreadPool extends TimedTaskExecutor {

    public BoundedThreadPool(int maxThreadCount) {
        super(maxThreadCount);

        executor = new ThreadPoolExecutor(
                maxThreadCount, maxThreadCount,
                FilterConstants.KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue());
    }

    @Override
    public synchronized void applyThreadSettings(TimedRunnable runnable) {
        super.applyThreadSettings(runnable);

        // Clears the shared ExecutorStats counters after each settings change.
        ExecutorStats.getInstance().reset();
    }

    @Override
    public boolean hasCapacity() {
        // True while fewer tasks are listed than capacity.
        return getTaskCount() < capacity;
    }

    @Override
    public String getThreadName() {
        return "BoundedThreadPool";
    }
}
