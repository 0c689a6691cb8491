package com.lanmelor;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.List;

/**
 * Small helpers the toast builders share: the icon drawable's bounds, the warning log and the
 * foreground check that picks the in-app toast over the window toast.
 */
public final class ToastDebugLog {
    public static final String TAG = "UniversalToast";

    /** Gives the icon its intrinsic size as bounds. */
    public static void prepareDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    /** Whether this app's process is the one in the foreground. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
