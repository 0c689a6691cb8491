/*
 * Writes a message to the debug log in order, in entries of at most 3072 characters. Nothing is
 * logged when the tag or the message is null or empty.
 */
package com.lanmelor;

import android.util.Log;

/**
 * 对超过3k的大段日志进行拆分处理.
 */
public class LongLogUtil {
    public static void logLong(String tag, String msg) {
        if (tag == null || tag.length() == 0 || msg == null || msg.length() == 0) {
            return;
        }
        long segmentSize = 3 * 1024;
        long length = msg.length();
        if (length <= segmentSize) {
            Log.d(tag, msg);
        } else {
            //每次循环取前3k字符输出,并从剩余内容中删去
            while (msg.length() > segmentSize) {
                // For a 7000-character message, the loop logs two 3072-character pieces, and the
                // 856 left are logged after it.
                String logContent = msg.substring(0, (int) segmentSize);
                msg = msg.substring((int) segmentSize);
                Log.d(tag, logContent);
            }
            Log.d(tag, msg);
        }
    }
}
