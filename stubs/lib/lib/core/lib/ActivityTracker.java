package lib.lib.core.lib;

import com.lanmelor.ThreadUtils3;

/**
 * Stand-in for the relocated utility class of the light-browser library (not served): runs a task
 * off the main thread, on the app's shared background pool.
 */
public class ActivityTracker {

    public static void runInBackground(Runnable task) {
        ThreadUtils3.runInBackground(task);
    }
}
