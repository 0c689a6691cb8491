package com.lanmelor;

import java.util.TimerTask;

/** A timer tick of a presenter's repeating task: each tick posts the task to the main thread. */
public class ScheduledTask2 extends TimerTask {
    public final Runnable runnable;

    public ScheduledTask2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        UiScheduler.post(runnable);
    }
}
