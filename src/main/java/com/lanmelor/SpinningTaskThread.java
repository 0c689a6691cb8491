package com.lanmelor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The disaster executor of the elastic task pool: it always takes a task; up to capacity threads
 * run them, the rest wait in its queue, and idle threads exit.
 */
public class SpinningTaskThread extends TimedTaskExecutor {

    public SpinningTaskThread(int capacity) {
        super(capacity);
        executor = new ThreadPoolExecutor(capacity, capacity,
                FilterConstants.KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public boolean hasCapacity() {
        return true;
    }

    @Override
    public String getThreadName() {
        return "SpinningTaskThread";
    }
}
