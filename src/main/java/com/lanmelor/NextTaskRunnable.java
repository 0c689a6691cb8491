package com.lanmelor;

/** Runs the next queued task of a TaskRunner3 on its worker thread. */
public class NextTaskRunnable implements Runnable {
    public final TaskRunner3 runner;

    public NextTaskRunnable(TaskRunner3 runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        TaskRunner3.dispatchNext(runner);
    }
}
