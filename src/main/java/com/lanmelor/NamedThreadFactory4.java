package com.lanmelor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads of BackgroundExecutor's pool, numbered in creation order.
 */
public class NamedThreadFactory4 implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "BackgroundExecutor #" + count.getAndIncrement());
    }
}
