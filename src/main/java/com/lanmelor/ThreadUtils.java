package com.lanmelor;

public final class ThreadUtils {
    /**
     * Starts the thread immediately. A null target returns null. A null name keeps the default
     * thread name.
     */
    public static Thread startThread(Runnable target, String name) {
        if (target == null) {
            return null;
        }
        Thread thread = name == null ? new Thread(target) : new Thread(target, name);
        thread.start();
        return thread;
    }
}
