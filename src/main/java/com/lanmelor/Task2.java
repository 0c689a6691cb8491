package com.lanmelor;

/**
 * A piece of background work: the executor runs it, which calls work with no arguments.
 */
public abstract class Task2 implements Runnable {

    public abstract void work(Object... objects);

    @Override
    public void run() {
        work();
    }
}
