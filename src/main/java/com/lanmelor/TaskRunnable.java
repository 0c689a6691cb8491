/*
 * Wraps a ScreenController as a Runnable whose run() calls its execute().
 */
package com.lanmelor;

public class TaskRunnable implements Runnable {
    public final ScreenController task;

    public TaskRunnable(ScreenController connectionEvent) {
        this.task = connectionEvent;
    }

    @Override
    public void run() {
        task.execute();
    }
}
