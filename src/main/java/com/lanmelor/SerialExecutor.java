/*
 * Holds tasks until drain is called, then runs them in the order they were added, each on its own
 * executor. Once draining has started, execute hands new tasks straight to their executor. Pending
 * tasks form a stack built under the object's lock and reversed once in drain. A RuntimeException
 * thrown by an executor's execute is logged as SEVERE and does not stop later tasks.
 */
package com.lanmelor;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

@ApiMarker
@GwtIncompatible
@PlatformDependent
public final class SerialExecutor {

    @CheckForNull
    @GuardedByLock("this")
    public QueuedRunnable head;

    @GuardedByLock("this")
    public boolean draining;
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

    public static void executeSafely(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "RuntimeException while executing runnable "
                    + runnable + " with executor " + executor, e);
        }
    }

    public static final class QueuedRunnable {
        public final Runnable task;
        public final Executor executor;

        @CheckForNull
        public QueuedRunnable next;

        public QueuedRunnable(Runnable task, Executor executor, @CheckForNull QueuedRunnable next) {
            this.task = task;
            this.executor = executor;
            this.next = next;
        }
    }

    public void execute(Runnable task, Executor executor) {
        ArgumentChecks.checkNotNull(task, "Runnable was null.");
        ArgumentChecks.checkNotNull(executor, "Executor was null.");
        synchronized (this) {
            if (!draining) {
                // The newest task goes at the head. For example, adding A, B, C gives C→B→A, which
                // drain later reverses.
                head = new QueuedRunnable(task, executor, head);
                return;
            }
        }
        // Runs outside the synchronized block, so the executor is called without holding the lock.
        executeSafely(task, executor);
    }

    public void drain() {
        QueuedRunnable curr;
        QueuedRunnable last;
        synchronized (this) {
            // A second drain returns at once. draining is never reset, so the queue is drained
            // only once.
            if (draining) {
                return;
            }
            draining = true;
            curr = head;
            last = null;
            // head is cleared under the lock. Since draining is now true, execute no longer adds
            // to it, and the detached list is owned by this call alone.
            head = null;
        }

        // Reverse the stack so that tasks run in the order they were added
        QueuedRunnable next;
        for (; curr != null; curr = next) {
            next = curr.next;
            curr.next = last;
            last = curr;
        }

        while (last != null) {
            executeSafely(last.task, last.executor);
            last = last.next;
        }
    }
}
