package com.lanmelor;

/**
 * Background work with arguments: the values given to the constructor are handed to work, in
 * order, when the executor runs it.
 */
public abstract class BackgroundWork implements Runnable {
    private final Object[] args;

    public BackgroundWork(Object... args) {
        this.args = args;
    }

    public abstract void work(Object... params);

    @Override
    public void run() {
        work(args);
    }
}
