/*
 * Builds ThreadPoolExecutors whose threads are named and are non-daemon with normal priority. Idle
 * threads in every pool end after 15 seconds.
 */
package com.lanmelor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools2 {

    public static final int KEEP_ALIVE_SECONDS = 15;

    public static ThreadPoolExecutor newThreadPool(int n, LinkedBlockingQueue<Runnable> q, String str) {
        // Core and maximum size are both n, so the pool is fixed. allowCoreThreadTimeOut still
        // lets idle threads end, so an unused pool can shrink to zero threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(n, n, 15L, TimeUnit.SECONDS, q, new NamedThreadFactory(str));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static ThreadPoolExecutor newFixedThreadPool(int n, String str) {
        return newThreadPool(n, new LinkedBlockingQueue(), str);
    }

    public static ThreadPoolExecutor newCachedThreadPool(String str) {
        // A SynchronousQueue holds no tasks. Each task goes to an idle thread or to a new one,
        // with no upper limit on the number of threads.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(str));
    }

    public static class NamedThreadFactory implements ThreadFactory {

        /**
         * Shared by all factories, so each factory gets its own pool number in its name prefix.
         */
        public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

        public final ThreadGroup group;

        public final AtomicInteger threadNumber = new AtomicInteger(1);

        public final String namePrefix;

        public NamedThreadFactory(String str) {
            this.group = Thread.currentThread().getThreadGroup();
            this.namePrefix = StringUtils3.newBuilder(str).append(POOL_NUMBER.getAndIncrement()).append("-thread-").toString();
        }

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named with the prefix plus 1, 2, 3 and so on. A stack size of 0 leaves
            // the stack size unspecified.
            Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0);
            // A new thread inherits daemon status and priority from the thread creating it, so
            // both are reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
