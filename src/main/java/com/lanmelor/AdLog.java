/*
 * Static logging helpers that write to the Android log only while debugEnabled is true, so all
 * output is off by default. Methods taking an object get their tag from getPureClassName. The Tag
 * variants use the given tag as it is.
 */
package com.lanmelor;

import android.util.Log;

public class AdLog extends Thread {

    // Tag for this class's own messages.
    public static final String logTag = AdLog.class.getSimpleName();

    private static final String LOG_TAG_PREFIX = "AD_ALLIANCE_SDK_";

    /**
     * Global switch checked by every log method; while it is false, calls do nothing, including
     * the error log inside getPureClassName.
     */
    public static boolean debugEnabled = false;

    /**
     * Builds a log tag with LOG_TAG_PREFIX. A String argument is used as the tag text itself. Any
     * other object gives its class name after the last dot, e.g. com.lanmelor.AdLog gives
     * AD_ALLIANCE_SDK_AdLog. Returns null for null.
     */
    public static String getPureClassName(Object object) {
        String result = null;
        if (object != null) {
            String objectClassName = object.getClass().getName();
            if ("java.lang.String".equals(objectClassName)) {
                objectClassName = object.toString();
                return LOG_TAG_PREFIX + objectClassName;
            }

            int startIndex = objectClassName.lastIndexOf('.');
            // A name with no dot, or with its only dot at index 0, is used whole.
            if (startIndex > 0) {
                objectClassName = objectClassName.substring(startIndex + 1);
                result = LOG_TAG_PREFIX + objectClassName;
            } else {
                result = LOG_TAG_PREFIX + objectClassName;
            }
        } else {
            logTagError(logTag, "getPureClassName() : object is null.");
        }
        return result;
    }


    public static void logDebug(Object object, String message) {
        if (debugEnabled) {
            Log.d(getPureClassName(object), String.valueOf(message));
        }
    }

    public static void logInfo(Object object, String message) {
        if (debugEnabled) {
            Log.i(getPureClassName(object), String.valueOf(message));
        }
    }

    public static void logTagInfo(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void logError(Object object, String message) {
        if (debugEnabled) {
            // String.valueOf turns the null tag from a null object into the text "null"; logDebug,
            // logInfo and logThrowable pass that null tag on instead.
            Log.e(String.valueOf(getPureClassName(object)), String.valueOf(message));
        }
    }

    public static void logTagError(String tag, String message) {
        if (debugEnabled) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void logThrowable(Object object, String message, Throwable throwable) {
        if (debugEnabled) {
            // Logs the message under the derived tag together with the throwable's stack trace.
            Log.e(getPureClassName(object), String.valueOf(message), throwable);
        }
    }

}
