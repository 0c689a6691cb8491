package com.hz.lib.xutil.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        if (name == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        name = info.processName;
                    }
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }
}
