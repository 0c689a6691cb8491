/*
 * Creates non-daemon threads with one fixed priority, named from a per-factory prefix plus a
 * running thread number. The static poolCounter gives each new factory its own number inside the
 * prefix, while threadCounter numbers that factory's threads from 1.
 */
package com.lanmelor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolCounter = new AtomicInteger(1);
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final int priority;
    public final String namePrefix;

    public NamedThreadFactory(int i, String str) {
        this.priority = i;
        // The pool number is taken once per factory, so two factories built with the same string
        // still get different prefixes.
        this.namePrefix = StringUtils3.newBuilder(str).append(poolCounter.getAndIncrement()).append("-thread-").toString();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A stack size of 0 leaves the choice to the JVM; the new thread joins the caller's thread
        // group.
        Thread thread = new Thread(Thread.currentThread().getThreadGroup(), runnable, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);
        // A thread inherits daemon status from its creator, so this clears it and the thread can
        // keep the JVM alive.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        thread.setPriority(this.priority);
        return thread;
    }
}
