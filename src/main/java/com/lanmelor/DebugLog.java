/*
 * Sends debug messages to the Android log under one fixed tag, only while enabled is true, and
 * prints a placeholder for null.
 */
package com.lanmelor;

import android.util.Log;

/**
 * 日志输出工具类
 *
 */
public final class DebugLog {

    /** 日志开关,默认为关闭 */
    public static boolean enabled;

    /**
     * 输出调试信息
     *
     * @param msg
     *            消息内容
     */
    public static void logDebug(Object msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            msg="<null>";
        }
        Log.d("OAID",msg.toString());
    }

}
