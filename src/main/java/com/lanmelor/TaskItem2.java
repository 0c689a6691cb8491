package com.lanmelor;

/**
 * A task item that can be cancelled (CancelListenerAdapter cancels it with its animation).
 */
public class TaskItem2 {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
