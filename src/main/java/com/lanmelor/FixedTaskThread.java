package com.lanmelor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The serial executor of the elastic task pool: one thread runs the tasks in turn, and it takes
 * a task while fewer than capacity are listed.
 */
public class FixedTaskThread extends TimedTaskExecutor {

    public FixedTaskThread(int capacity) {
        super(capacity);
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public boolean hasCapacity() {
        return getTaskCount() < capacity;
    }

    @Override
    public String getThreadName() {
        return "FixedTaskThread";
    }
}
