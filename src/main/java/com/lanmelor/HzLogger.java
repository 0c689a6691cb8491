/*
 * Routes SDK log messages to Android logcat and to an slf4j logger, and keeps an in-memory buffer
 * of timestamped lines. Most logcat writes depend on isLogEnabled, which re-reads a string
 * resource on every call. The slf4j writes are handed to the AppExecutors io executor, run later
 * on that executor, and any Throwable they raise is swallowed. Each level has a tag-and-message
 * method, a variant that also takes a Throwable, and Default variants that fill in the shared TAG.
 * logHttpBody frames a request head and a pretty-printed JSON body between edges drawn by
 * printBoxEdge, and isDebugFlagSet separately checks for a marker file on external storage.
 */
package com.lanmelor;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.LoggerFactory;

/**
 * 记录HZ日志
 */
public class HzLogger {
    /**
     * Stays null until the first isDebugFlagSet call, which creates it and then reuses it on every
     * later call.
     */
    public static File debugFlagFile;
    /**
     * Tag used by every Default method; it is public and not final, so a reassignment changes the
     * tag of all later Default calls.
     */
    public static String TAG = "HZSDK";

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Filled only through appendLogLine and addToBuffer, and emptied by clearBuffer or by the size
     * check in addToBuffer; nothing in this class reads it back.
     */
    public static ArrayList<String> logBuffer = new ArrayList<>();

    /**
     * Only the exact, case-sensitive string "true" enables logging: a resource value of "false" or
     * "True" gives false. If the lookup throws, for example when the resource cannot be found,
     * show falls back to "true" and logging stays on.
     */
    public static boolean isLogEnabled() {
        boolean res = false;
        String show;
        try {
            show = SdkInitializer3.getContext().getString(com.hz.sdk.core.R.string.log_show);
        } catch (Exception e) {
            e.printStackTrace();
            show = "true";
        }
        if (TextUtils.equals("true", show)) {
            res = true;
        }
        return res;
    }

    public static void verboseDefault(String msg) {
        verbose(TAG, msg);
    }

    public static void verboseWithThrowable(String tag, String msg, Throwable e){
        if (isLogEnabled()) {
            Log.v(tag, msg, e);
        }
    }

    public static void verboseThrowableDefault(String msg, Throwable e) {
        verboseWithThrowable(TAG, msg, e);
    }

    /**
     * The size is checked before the add, so the list can grow to 10001 entries. The next call
     * sees 10001 > 10000, clears the whole list and adds, which leaves the new message as the only
     * entry.
     */
    public static void addToBuffer(String msg){
        // prevent from using too much memories
        if (logBuffer.size() > 10000) {
            logBuffer.clear();
        }
        logBuffer.add(msg);
    }

    public static void warnDefault(String msg) {
        warn2(TAG, msg);
    }

    /**
     * Only the logcat output depends on isLogEnabled. The slf4j logger write is always queued on the
     * executor, and any Throwable from it is swallowed, so logging never throws to the caller.
     */
    public static void warn2(final String tag, final String msg) {
        if (isLogEnabled()) {
            Log.w(tag, msg);
        }

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogger(tag).warn(msg);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    /**
     * The same Throwable object goes to logcat at once and to slf4j later on the io thread, so the
     * slf4j record is written after this method has returned.
     */
    public static void warnWithThrowable(final String tag, final String msg, final Throwable throwable) {
        if (isLogEnabled()) {
            Log.w(tag, msg, throwable);
        }

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogger(tag).warn(msg, throwable);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    public static void warnThrowableDefault(String msg, Throwable e) {
        warnWithThrowable(TAG, msg, e);
    }

    public static void infoDefault(String msg) {
        info2(TAG, msg);
    }

    /**
     * Follows the same pattern as warn2: logcat only when isLogEnabled is true, while the slf4j
     * info write is always queued and its failures are ignored.
     */
    public static void info2(final String tag, final String msg) {
        if (isLogEnabled()) {
            Log.i(tag, msg);
        }
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogger(tag).info(msg);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    public static void infoWithThrowable(final String tag, final String msg, final Throwable throwable) {
        if (isLogEnabled()) {
            Log.i(tag, msg, throwable);
        }

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogger(tag).info(msg, throwable);
                } catch (Throwable ignored) {

                }
            }
        });
    }
    public static void infoThrowableDefault(String msg, Throwable e) {
        infoWithThrowable(TAG, msg, e);
    }

    public static void errorDefault(String msg) {
        error2(TAG, msg);
    }

    /**
     * Even error-level messages reach logcat only when isLogEnabled is true, but the slf4j error
     * write is queued in every case.
     */
    public static void error2(final String tag, final String msg) {
        if (isLogEnabled()) {
            Log.e(tag, msg);
        }
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogger(tag).error(msg);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    public static void errorWithThrowable(final String tag, final String msg, final Throwable throwable) {
        if (isLogEnabled()) {
            Log.e(tag, msg, throwable);
        }

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogger(tag).error(msg, throwable);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    public static void errorThrowableDefault(String msg, Throwable e) {
        errorWithThrowable(TAG, msg, e);
    }

    /**
     * Verbose output goes to logcat only, never to the slf4j logger.
     */
    public static void verbose(String tag, String msg) {
        if (isLogEnabled()) {
            Log.v(tag, msg);
        }
    }

    public static void debugDefault(String msg) {
        debug2(TAG, msg);
    }

    /**
     * Debug output follows the same split: the logcat write is gated, and the slf4j debug write is
     * queued on the io executor without a check.
     */
    public static void debug2(final String tag, final String msg) {
        if (isLogEnabled()) {
            Log.d(tag, msg);
        }

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogger(tag).debug(msg);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    public static void debugWithThrowable(final String tag, final String msg, final Throwable throwable) {
        if (isLogEnabled()) {
            Log.d(tag, msg, throwable);
        }

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogger(tag).debug(msg, throwable);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    public static void debugThrowableDefault(String msg, Throwable e) {
        debugWithThrowable(TAG, msg, e);
    }

    /**
     * Looks for a hidden ".hzDebug" file at the root of external storage. The path is fixed when
     * the File is first created, but exists() is checked again on every call. The result does not
     * depend on isLogEnabled.
     */
    public static boolean isDebugFlagSet() {
        if (debugFlagFile == null) {
            debugFlagFile = new File(Environment.getExternalStorageDirectory(), ".hzDebug");
        }
        return debugFlagFile.exists();
    }

    /**
     * Writes only to logBuffer, not to logcat or slf4j, and only while isLogEnabled is true. The
     * time uses the default locale and time zone, so the tag "HZ" and the message "start" at
     * 12:03:07 are stored as "12:03:07 HZ:start".
     */
    public static void appendLogLine(String tag, String msg) {
        if (isLogEnabled()) {
            String curTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
            String logLie = curTime + " " + tag + ":" + msg;
            addToBuffer(logLie);
        }
    }

    public static void clearBuffer() {
        logBuffer.clear();
    }

    /**
     * Returns before any output when the body is null or empty, even if requestHead has content.
     * Unlike the level methods, each body line is written to slf4j directly on the calling thread,
     * not through the executor.
     */
    public static void logHttpBody(String bodyString, String requestHead) {
        String tag = "HZ_HTTP";
        if (TextUtils.isEmpty(bodyString)){
            return;
        }
        if (isLogEnabled()){
            // pretty-print JSON bodies; anything else is logged as is
            try {
                // Only a body whose first character is '{' or '[' is parsed, so a body with
                // leading whitespace is logged unformatted. If parsing throws a JSONException, the
                // catch below keeps the original text.
                if (bodyString.startsWith("{")) {
                    JSONObject requestBody = new JSONObject(bodyString);
                    bodyString = requestBody.toString(4);
                }else if (bodyString.startsWith("[")) {
                    JSONArray requestBody = new JSONArray(bodyString);
                    bodyString = requestBody.toString(4);
                }
            }catch (JSONException e){
            }
            printBoxEdge(tag, true);
            String totalMsg = requestHead + LINE_SEPARATOR + bodyString;
            // Head and body are split into one log entry per line. For example, the head "POST /a"
            // with the body {"k":1} pretty-prints to three lines, which gives the entries "POST
            // /a", "{", "    \"k\": 1" and "}", each prefixed with a vertical box character.
            String[] lines = totalMsg.split(LINE_SEPARATOR);
            for (String msgContent : lines) {
                String finalMsg = "\u2551 " + msgContent;
                Log.d(tag, finalMsg);

                try {
                    LoggerFactory.getLogger(tag).debug(finalMsg);
                } catch (Throwable ignored) {

                }
            }
            printBoxEdge(tag, false);
        }
    }

    /**
     * Logcat output here is not gated by isLogEnabled. The edge is queued on the executor while
     * logHttpBody writes body lines directly, so in the slf4j log the edges and the body lines are
     * not guaranteed to appear in the same order as in logcat.
     */
    public static void printBoxEdge(final String tag, boolean top){
        // top selects the edge that opens with a top-left corner; false gives the closing edge
        // with a bottom-left corner. Each edge string appears twice, once for logcat and once
        // inside the Runnable, so a change to the border must be made in both places.
        if (top) {
            String left = "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
            Log.d(tag, left);

            AppExecutors.getInstance().executeIo(new Runnable() {
                @Override
                public void run() {
                    try {
                        LoggerFactory.getLogger(tag).debug("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    } catch (Throwable ignored) {

                    }
                }
            });
        }else{
            String left = "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
            Log.d(tag, left);

            AppExecutors.getInstance().executeIo(new Runnable() {
                @Override
                public void run() {
                    try {
                        LoggerFactory.getLogger(tag).debug("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    } catch (Throwable ignored) {

                    }
                }
            });
        }
    }
}
