package com.lanmelor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The elastic task pool of StatsReporter2.executeTask: runs each task off the main thread once its
 * delay has passed; the named thread carries the task's name while it runs.
 */
public final class ElasticExecutor {
    private static final ElasticExecutor INSTANCE = new ElasticExecutor();

    private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(4);

    private ElasticExecutor() {
    }

    public static ElasticExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(final Runnable task, final String name, final int priority, long delay) {
        pool.schedule(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName(name);
                try {
                    task.run();
                } finally {
                    thread.setName(oldName);
                }
            }
        }, Math.max(0L, delay), TimeUnit.MILLISECONDS);
    }
}
