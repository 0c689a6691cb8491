package com.lanmelor;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A time-out watched by a background thread ({@link WatchdogThread}): between enter and exit the
 * timeout waits in a queue ordered by when it expires, and timedOut is called when it does.
 */
public class AsyncTimeout extends Timeout {
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    /** Head of the queue; the watchdog runs while it is set. */
    public static AsyncTimeout head;

    public boolean inQueue;
    public AsyncTimeout next;
    public long timeoutAt;

    public final void enter() {
        if (inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        long timeoutNanos = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        // Nothing to watch without a time-out or deadline.
        if (timeoutNanos == 0 && !hasDeadline) {
            return;
        }
        inQueue = true;
        scheduleTimeout(this, timeoutNanos, hasDeadline);
    }

    public static synchronized void scheduleTimeout(AsyncTimeout node, long timeoutNanos, boolean hasDeadline) {
        if (head == null) {
            head = new AsyncTimeout();
            new WatchdogThread().start();
        }
        long now = System.nanoTime();
        if (timeoutNanos != 0 && hasDeadline) {
            node.timeoutAt = now + Math.min(timeoutNanos, node.deadlineNanoTime() - now);
        } else if (timeoutNanos != 0) {
            node.timeoutAt = now + timeoutNanos;
        } else {
            node.timeoutAt = node.deadlineNanoTime();
        }
        long remainingNanos = node.timeoutAt - now;
        for (AsyncTimeout prev = head; true; prev = prev.next) {
            if (prev.next == null || remainingNanos < prev.next.timeoutAt - now) {
                node.next = prev.next;
                prev.next = node;
                // A new first entry wakes the watchdog so it waits for the right time.
                if (prev == head) {
                    AsyncTimeout.class.notify();
                }
                break;
            }
        }
    }

    /** Leaves the queue; true when the time-out had already expired. */
    public final boolean exit() {
        if (!inQueue) {
            return false;
        }
        inQueue = false;
        return cancelScheduledTimeout(this);
    }

    public static synchronized boolean cancelScheduledTimeout(AsyncTimeout node) {
        for (AsyncTimeout prev = head; prev != null; prev = prev.next) {
            if (prev.next == node) {
                prev.next = node.next;
                node.next = null;
                return false;
            }
        }
        // Not in the queue: the watchdog already took it out and timed it out.
        return true;
    }

    /** Called on the watchdog thread when the time-out expires. */
    public void timedOut() {
    }

    public final void exit(boolean throwOnTimeout) throws IOException {
        boolean timedOut = exit();
        if (timedOut && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    /** The exception to throw for cause: cause itself, or a time-out caused by it. */
    public final IOException exit(IOException cause) {
        if (!exit()) {
            return cause;
        }
        return newTimeoutException(cause);
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    /**
     * Takes the expired first entry off the queue, or waits: null after a wait, head itself when
     * the queue stayed empty for the idle time (the watchdog then ends). Called holding the
     * AsyncTimeout class lock.
     */
    public static AsyncTimeout awaitTimeout() throws InterruptedException {
        AsyncTimeout node = head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            return head.next == null && (System.nanoTime() - startNanos) >= IDLE_TIMEOUT_NANOS ? head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            long waitMillis = waitNanos / 1000000L;
            waitNanos -= waitMillis * 1000000L;
            AsyncTimeout.class.wait(waitMillis, (int) waitNanos);
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
