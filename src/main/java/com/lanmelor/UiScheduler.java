package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread, at once or after a delay. Written from its callers. */

public class UiScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Posts the task when it is a Runnable; anything else has nothing to run. */
    private static void enqueue(Object task, long delayMillis) {
        if (task instanceof Runnable) {
            MAIN.postDelayed((Runnable) task, delayMillis);
        }
    }

    public static void postDelayed(Runnable arg0, long arg1) {
        enqueue(arg0, arg1);
    }

    public static void postDelayed(com.lanmelor.PreloadHudongTask arg0, long arg1) {
        enqueue(arg0, arg1);
    }

    public static void schedule(com.lanmelor.TailRedrawTask arg0, int arg1) {
        enqueue(arg0, arg1);
    }

    public static void scheduleDelayed(com.lanmelor.ResetCountersTask arg0, long arg1) {
        enqueue(arg0, arg1);
    }

    public static Object post(java.lang.Object arg0) {
        enqueue(arg0, 0L);
        return null;
    }

    public static void post(com.lanmelor.AddItemRunnable arg0) {
        enqueue(arg0, 0L);
    }

    public static void post(com.lanmelor.ListInsertTask arg0) {
        enqueue(arg0, 0L);
    }

    public static void post(Runnable arg0) {
        enqueue(arg0, 0L);
    }

    public static void post(com.lanmelor.RecommendRefresher arg0) {
        enqueue(arg0, 0L);
    }

    public static void post(com.lanmelor.ListRefreshTask arg0) {
        enqueue(arg0, 0L);
    }

}
