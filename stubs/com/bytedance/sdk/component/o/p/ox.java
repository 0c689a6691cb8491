package com.bytedance.sdk.component.o.p;

/**
 * Stand-in for the Pangle SDK's named worker thread (not served by any registry): a plain
 * daemon Thread running the task.
 */
public class ox extends Thread {
    public ox(Runnable task, String name) {
        super(task, name == null || name.isEmpty() ? "ox" : name);
        setDaemon(true);
    }
}
