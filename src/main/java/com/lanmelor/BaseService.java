package com.lanmelor;

/**
 * A receiver: start prepares it (false when it cannot run), getRunnable is the task that then
 * runs on the context's executor, and stop ends it.
 */
public abstract class BaseService extends ContextAwareBase2 {
    public abstract boolean start();

    public abstract void stop();

    public abstract Runnable getRunnable();
}
