package com.lanmelor;

import android.os.Looper;

/**
 * Thread checks of the lifecycle binding.
 */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
