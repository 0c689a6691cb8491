package com.lanmelor;

public class LogUtils {
    /** Logs a warning under the "LogUtils" tag. */
    public static void warn(String msg) {
        android.util.Log.w("LogUtils", msg);
    }
}
