package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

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

    /**
     * True on the main (UI) thread.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the task on the main thread, after what is already queued there.
     */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
