/*
 * Uncaught-exception handler that ends the current process when a thread it is installed on
 * throws. It uses the stored application to reach the activity manager and the package name.
 */
package com.lanmelor;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    public Application application;

    public CrashHandler2(Application application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Process.killProcess(Process.myPid());
        ActivityManager activityManager = (ActivityManager) application
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes for the entry with this pid. A process whose name differs
        // from the package name is killed, while the main process just leaves the loop.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid != Process.myPid()) {
                continue;
            }
            if (!application.getPackageName().equals(appProcess.processName)) {
                // kill the crash process!
                Process.killProcess(Process.myPid());
                return;
            }
            break;
        }
    }
}
