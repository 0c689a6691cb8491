package com.lanmelor;

/**
 * A piece of background work: the executor runs it, which calls work with the params it was made
 * with (none by default).
 */
public abstract class Task2 implements Runnable {

    private final Object[] params;

    public Task2() {
        this(new Object[0]);
    }

    /** The params are handed to work when the task runs. */
    public Task2(Object... params) {
        this.params = params;
    }

    public abstract void work(Object... objects);

    @Override
    public void run() {
        work(params);
    }
}
