package support.core.os.util;

import android.os.Looper;

/**
 * Stand-in for the relocated host thread utility (not served): whether the caller runs on the
 * main (UI) thread.
 */
public class ActivityTracker {
    public static boolean isInForeground() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
