/*
 * Finds the current process's name once and caches it, then uses it to decide whether this is the
 * app's main process. getProcessName tries /proc/self/cmdline first, then the running-process list
 * matched by pid, and then the package name. isMainProcess compares that result with the package
 * name and caches the outcome as bit flags.
 */
package com.lanmelor;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

import app.app.core.app.ActivityTracker;

public abstract class ProcessUtils2 {
    /**
     * Cached result of getProcessName; volatile so a value written under the lock is seen by
     * threads that skip the lock.
     */
    public static volatile String processName;
    public static volatile int processFlags;

    public static String getProcessName() {
        String name = processName;
        if (name == null) {
            // The second check inside the lock keeps two racing threads from both running the
            // lookup.
            synchronized (ProcessUtils2.class) {
                name = processName;
                if (name == null) {
                    Context context = ActivityTracker.appContext;
                    name = readProcessCmdline();
                    if (name == null) {
                        int myPid = android.os.Process.myPid();
                        // Reached only when cmdline gave null; scans the running processes for an
                        // entry whose pid is ours.
                        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                        if (runningAppProcesses != null) {
                            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();

                            while (iterator.hasNext()) {
                                ActivityManager.RunningAppProcessInfo info = iterator.next();
                                if (info.pid == myPid) {
                                    name = info.processName;
                                    break;
                                }
                            }
                        }

                        // Last resort: the package name, which Android also uses as the main
                        // process's default name.
                        if (name == null) {
                            name = context.getPackageName();
                        }
                    }
                    processName = name;
                }
            }
        }

        return name;
    }

    // Flags: 1 | 2 once the current process is the main one, 4 for any other process.
    public static boolean isMainProcess() {
        int flags = processFlags;
        // Zero means not yet computed; there is no lock here, so racing threads may each compute,
        // but they store the same value.
        if (flags == 0) {
            String name = getProcessName();
            String packageName = ActivityTracker.appContext.getPackageName();
            // With package com.a, the name com.a:push contains a colon and gets flag 4 (false),
            // while com.a gets 1|2 (true).
            if (!TextUtils.equals(name, packageName) && (!name.startsWith(packageName) || name.contains(":"))) {
                flags |= 4;
            } else {
                flags = flags | 1 | 2;
            }
            processFlags = flags;
        }

        return (flags & 2) != 0;
    }

    public static String readProcessCmdline() {
        BufferedReader reader = null;
        String name = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File("/proc/self/cmdline"))));
            name = reader.readLine();
            if (name != null) {
                // trim() also drops trailing NUL characters, since they sort below the space
                // character.
                name = name.trim();
            }
        } catch (Exception e) {
            // An unreadable cmdline yields null
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return name;
    }
}
