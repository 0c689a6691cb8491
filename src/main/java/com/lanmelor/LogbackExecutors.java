/*
 * Supplies thread pools whose threads come from one shared factory that makes them daemon threads
 * named logback-N, so these pools do not keep the JVM alive at exit.
 */
package com.lanmelor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class LogbackExecutors {
  public static final ThreadFactory threadFactory =
      new ThreadFactory() {
        public final ThreadFactory delegate = Executors.defaultThreadFactory();
        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
          Thread thread = delegate.newThread(r);
          // Daemon status is forced because the default factory's threads take it from the
          // creating thread.
          if (!thread.isDaemon()) {
            thread.setDaemon(true);
          }
          // The counter is shared by every pool built here, so names run logback-1, logback-2 and
          // so on across all of them.
          thread.setName("logback-" + threadCount.getAndIncrement());
          return thread;
        }
      };

  public static ExecutorService newCachedThreadPool() {
    // With a SynchronousQueue nothing is buffered: a task is handed straight to a free or new
    // thread, and with all 32 threads busy the default policy rejects it. Keep-alive 0 means
    // threads above the core count exit as soon as they go idle.
    return new ThreadPoolExecutor(
        ExecutorConfig.corePoolSize,
        32,
        0L,
        TimeUnit.MILLISECONDS,
        new SynchronousQueue<>(),
        threadFactory);
  }

  public static ScheduledExecutorService newScheduledPool() {
    return new ScheduledThreadPoolExecutor(2, threadFactory);
  }

  public static void shutdownService(ExecutorService service) {
    // Interrupts running tasks and drops queued ones without waiting for them to end.
    service.shutdownNow();
  }
}
