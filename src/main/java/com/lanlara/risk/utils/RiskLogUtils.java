/*
 * Static logging wrappers over android.util.Log at the d, e, i, v and w levels, all gated by the
 * public isDebug flag, plus an in-memory list of timestamped lines and a JSON pretty-printer. Most
 * overloads log under the shared TAG. The tag-taking overloads join the caller's tag, a decoded
 * separator and the message into one entry. logInL feeds LogList through addLogInLocal, which
 * bounds growth by clearing. printJson frames its output between two printLine calls.
 */
package com.lanlara.risk.utils;

import android.os.Environment;
import android.util.Log;

import com.lanmelor.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RiskLogUtils {
    /**
     * Public and mutable; setting it false silences every logging method here, including logInL
     * and printJson, because each one checks isDebug() first.
     */
    public static boolean isDebug = true;
    /**
     * Holds lines added by logInL until addLogInLocal resets it after it passes 10000 entries, or
     * until clearLoacalLog empties it.
     */
    public static ArrayList<String> LogList = new ArrayList();
    public static final String LINE_SEPARATOR = System.lineSeparator();
    private static String TAG = StringDecoder.codec.decode(new byte[0], new byte[0]);
    /**
     * Created lazily by existsDebugFile on its first call and reused afterwards.
     */
    private static File debugFile;

    public static void d(String message, Throwable throwable) {
        if (isDebug()) {
            Log.d(TAG, message, throwable);
        }
    }

    public static void d(String message) {
        if (isDebug()) {
            Log.d(TAG, message);
        }
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (isDebug()) {
            Log.d(TAG, tag + StringDecoder.codec.decode(new byte[]{-3, -119}, new byte[0]) + message, throwable);
        }
    }

    public static void d(String tag, String message) {
        if (isDebug()) {
            Log.d(TAG, tag + StringDecoder.codec.decode(new byte[]{125, 115}, new byte[0]) + message);
        }
    }

    public static void e(String message, Throwable throwable) {
        if (isDebug()) {
            Log.e(TAG, message, throwable);
        }
    }

    public static void e(String message) {
        if (isDebug()) {
            Log.e(TAG, message);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (isDebug()) {
            Log.e(TAG, tag + StringDecoder.codec.decode(new byte[]{85, 7}, new byte[0]) + message, throwable);
        }
    }

    public static void e(String tag, String message) {
        if (isDebug()) {
            Log.e(TAG, tag + StringDecoder.codec.decode(new byte[]{-123, -108}, new byte[0]) + message);
        }
    }

    private static boolean existsDebugFile() {
        if (debugFile == null) {
            // Only the first call builds the File, resolved against the external storage root;
            // later calls just recheck whether it exists, so a file created afterwards is still
            // detected.
            debugFile = new File(Environment.getExternalStorageDirectory(), StringDecoder.codec.decode(new byte[0], new byte[0]));
        }
        return debugFile.exists();
    }

    public static void i(String message, Throwable throwable) {
        if (isDebug()) {
            Log.i(TAG, message, throwable);
        }
    }

    public static void i(String message) {
        if (isDebug()) {
            Log.i(TAG, message);
        }
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (isDebug()) {
            Log.i(TAG, tag + StringDecoder.codec.decode(new byte[]{112, 42}, new byte[0]) + message, throwable);
        }
    }

    public static void i(String tag, String message) {
        if (isDebug()) {
            Log.i(TAG, tag + StringDecoder.codec.decode(new byte[]{-1, -34}, new byte[0]) + message);
        }
    }

    public static void logInL(String tag, String content) {
        if (isDebug()) {
            // A new SimpleDateFormat is built on each call, so no formatter state is shared
            // between callers.
            addLogInLocal(new SimpleDateFormat(StringDecoder.codec.decode(new byte[0], new byte[0])).format(new Date()) + " " + tag + StringDecoder.codec.decode(new byte[0], new byte[0]) + content);
        }
    }

    // Pretty-prints msg when it is a JSON object or array, preceded by the tag line.
    public static synchronized void printJson(String msg, String tag) {
        if (isDebug()) {
            String message;
            String headString = tag;
            try {
                // The branch is chosen by the message's leading text. One prefix is parsed as a
                // JSONObject and another as a JSONArray, while anything else is printed unchanged;
                // toString(4) indents each nesting level by four spaces.
                if (msg.startsWith(StringDecoder.codec.decode(new byte[]{-101}, new byte[0]))) {
                    message = new JSONObject(msg).toString(4);
                } else if (msg.startsWith(StringDecoder.codec.decode(new byte[0], new byte[0]))) {
                    message = new JSONArray(msg).toString(4);
                } else {
                    message = msg;
                }
            } catch (JSONException e) {
                message = msg;
            }
            printLine(TAG, true);
            // The header is prepended before splitting so every line becomes its own Log.d entry;
            // for example, tag "T" with the object {"a":1} logs the lines T, {, "a": 1 and }.
            message = headString + LINE_SEPARATOR + message;
            for (String str : message.split(LINE_SEPARATOR)) {
                Log.d(TAG, StringDecoder.codec.decode(new byte[0], new byte[0]) + str);
            }
            printLine(TAG, false);
        }
    }

    /**
     * Both branches log a decoded border string, and isTop picks the top or bottom one. Because
     * this method and printJson both lock the class, concurrent printJson calls cannot interleave
     * their framed blocks.
     */
    private static synchronized void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, StringDecoder.combineToString(new byte[0], new byte[0]));
        } else {
            Log.d(tag, StringDecoder.combineToString(new byte[0], new byte[0]));
        }
    }

    public static void v(String message, Throwable throwable) {
        if (isDebug()) {
            Log.v(TAG, message, throwable);
        }
    }

    public static void v(String message) {
        if (isDebug()) {
            Log.v(TAG, message);
        }
    }

    public static void v(String tag, String message, Throwable throwable) {
        if (isDebug()) {
            // This overload passes the caller's tag as the Log tag as well as inside the message.
            Log.v(tag, tag + StringDecoder.codec.decode(new byte[]{118, 22}, new byte[0]) + message, throwable);
        }
    }

    public static void v(String tag, String message) {
        if (isDebug()) {
            Log.v(TAG, tag + StringDecoder.codec.decode(new byte[]{-101, -43}, new byte[0]) + message);
        }
    }

    public static void w(String message, Throwable throwable) {
        if (isDebug()) {
            Log.w(TAG, message, throwable);
        }
    }

    public static void w(String message) {
        if (isDebug()) {
            Log.w(TAG, message);
        }
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (isDebug()) {
            Log.w(TAG, tag + StringDecoder.codec.decode(new byte[]{32, -106}, new byte[0]) + message, throwable);
        }
    }

    public static void w(String tag, String message) {
        if (isDebug()) {
            Log.w(TAG, tag + StringDecoder.codec.decode(new byte[]{-106, 108}, new byte[0]) + message);
        }
    }

    private static void addLogInLocal(String message) {
        // The size test is strict, so the list reaches 10001 entries; the next call then clears
        // everything at once, not oldest first, and the size drops back to 1.
        if (LogList.size() > 10000) {
            LogList.clear();
        }
        LogList.add(message);
    }

    /**
     * This method has no isDebug check, so it clears the list even while logging is off.
     */
    public static void clearLoacalLog() {
        LogList.clear();
    }

    private static boolean isDebug() {
        return isDebug;
    }
}
