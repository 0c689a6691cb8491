package com.lanmelor;

import android.app.Application;

import com.hz.lib.xutil.app.ProcessUtils;

/**
 * Per-process start: in the main process it registers the activity tracking that the ad and stat
 * code read (ActivityTracker3 through ActivityLifecycleListener2), once.
 */
public class ProcessInitializer {
    private static boolean sDone;

    public static synchronized void init(Application application) {
        if (sDone || !ProcessUtils.isMainProcess(application)) {
            return;
        }
        sDone = true;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener2());
    }
}
