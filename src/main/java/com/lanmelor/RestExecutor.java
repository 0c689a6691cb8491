/*
 * Runs submitted tasks on one scheduled thread pool shared by all instances. The pool is created
 * on the first execute, and its threads are named "RestSend:" plus a global counter and run at the
 * lowest priority.
 */
package com.lanmelor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建具有命名的线程池
 * 派发任务
 */
public class RestExecutor {
    public static final AtomicInteger threadCounter = new AtomicInteger();
    public static int threadPriority = Thread.MIN_PRIORITY;
    public Integer poolSize = 2;
    /**
     * Because this field is static, the poolSize of whichever instance creates it fixes the size
     * for every later caller.
     */
    public static ScheduledExecutorService executor;

    public synchronized void execute(Runnable task) {
        try {
            // 第一次调用execute时创建线程池
            synchronized (RestExecutor.class) {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(this.poolSize, new NamedThreadFactory(threadPriority));
                }
            }

            // Any Throwable from creating the pool or submitting is printed and swallowed, so the
            // task is then dropped without notice.
            executor.submit(task);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static class NamedThreadFactory implements ThreadFactory {
        public int priority;

        public NamedThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // The counter is static, so names keep rising across factories: "RestSend:0", then
            // "RestSend:1".
            int index = threadCounter.getAndIncrement();
            Thread thread = new Thread(runnable, "RestSend:" + index);
            thread.setPriority(this.priority);
            return thread;
        }
    }
}
