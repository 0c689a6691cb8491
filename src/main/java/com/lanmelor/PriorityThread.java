package com.lanmelor;

/**
 * Thread that applies its Android thread priority when it starts running.
 */
public class PriorityThread extends Thread {

    public final int priority;

    public PriorityThread(Runnable target, String name, int priority) {
        super(target, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        // Set inside run() so the priority applies to this thread, not the one that called
        // start().
        android.os.Process.setThreadPriority(priority);
        super.run();
    }

}
