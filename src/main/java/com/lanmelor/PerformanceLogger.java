/*
 * Debug timing logger: when debugEnabled is set, logStart and logEnd write a line with the
 * function name, the current time and the milliseconds since the timer's start time, under the
 * start or end log tag respectively. With debugEnabled false by default, both calls return at
 * once.
 */
package com.lanmelor;

import android.content.Context;
import android.util.Log;

import app.ad.model2.ReaderManager;

public abstract class PerformanceLogger {
    /**
     * Taken from the reader manager when the class loads and fetched again on each log call while
     * still null, so logging begins once the callback becomes available.
     */
    public static BookHelper timer = ReaderManager.getInstance((Context) null).readerCallback;
    public static String startTag = "--xyl--duration--start--";
    public static String endTag = "--xyl--duration--end--";
    public static boolean debugEnabled = false;
    
    public static void logStart(String functionName) {
        if (!debugEnabled) return;
        if (timer == null) {
            timer = ReaderManager.getInstance((Context) null).readerCallback;
        }
        if (timer != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(" -function-- ").append(functionName).append(" -startTime--");
            long currentTime = System.currentTimeMillis();
            sb.append(currentTime).append(" -duration--");
            sb.append(System.currentTimeMillis() - timer.getStartTime());
            Log.d(startTag, sb.toString());
        }
    }
    
    public static void logEnd(String functionName) {
        if (!debugEnabled) return;
        if (timer == null) {
            timer = ReaderManager.getInstance((Context) null).readerCallback;
        }
        if (timer != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(" -function-- ").append(functionName).append(" -startTime--");
            long currentTime = System.currentTimeMillis();
            sb.append(currentTime).append(" -duration--");
            sb.append(System.currentTimeMillis() - timer.getStartTime());
            Log.d(endTag, sb.toString());
        }
    }
}
