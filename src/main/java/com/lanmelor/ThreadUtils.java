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

    /**
     * Restores the current thread's interrupt flag when e is an InterruptedException.
     */
    public static void handleException(Exception e) {
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }
}
