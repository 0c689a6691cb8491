/*
 * Sends messages to Android logcat, adding a throwable's stack trace to the text and splitting
 * long text into pieces of at most 4000 characters. log builds the text, logChunked splits it, and
 * writeLog picks the Log method by priority.
 */
package com.lanmelor;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger2 implements LogSink2 {
    public static final int MAX_CHUNK_LENGTH = 4000;

    /**
     * Captures the full trace, as printStackTrace would print it, as a string.
     */
    public final String stackTraceToString(Throwable th) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw =
                new PrintWriter(sw, false);
        th.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }


    public void logChunked(int priority, String tag, String msg) {
        // For example, a 9000-character message gives 2 full chunks, 0 to 4000 and 4000 to 8000,
        // and then the last 1000 characters.
        int chunkCount = msg.length() / MAX_CHUNK_LENGTH;     // integer division
        if (chunkCount > 0) {
            int i = 0;
            int end = 0;
            for (; i < chunkCount; i++) {
                int start = i * MAX_CHUNK_LENGTH;
                end = start + MAX_CHUNK_LENGTH;
                writeLog(priority, tag, msg.substring(start, end));
            }
            writeLog(priority, tag, msg.substring(end));
        } else {
            writeLog(priority, tag, msg);
        }
    }

    @Override
    public void log(int level, String tag, String msg, Throwable ex) {
        // Nothing is logged when both the message and the throwable are absent. A missing message
        // is replaced by the trace alone; otherwise the trace follows on a new line.
        boolean isMsgEmpty = (msg == null || (msg != null && msg.length() == 0));
        if (isMsgEmpty) {
            if (ex == null) {
                return;
            }
            msg = stackTraceToString(ex);
        } else {
            if (ex != null) {
                msg += "\n" + stackTraceToString(ex);
            }
        }
        logChunked(level, tag, msg);
    }

    /**
     * Any priority outside the six Log levels falls back to verbose.
     */
    public final void writeLog(int priority, @NonNull String tag, @NonNull String msg) {
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            case Log.ASSERT:
                Log.wtf(tag, msg);
                break;
            default:
                Log.v(tag, msg);
                break;
        }
    }
}
