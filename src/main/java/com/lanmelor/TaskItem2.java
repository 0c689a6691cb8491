package com.lanmelor;

/**
 * A fragment change (CacheKey) that can be cancelled (CancelListenerAdapter cancels it with its
 * animation).
 */
public class TaskItem2 extends CacheKey {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
