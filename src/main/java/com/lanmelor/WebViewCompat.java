/*
 * Static helpers that forward WebView pause and resume, zoom controls, dialog context and memory
 * class to the nested ApiHelper, which calls the platform methods directly. Pause and resume
 * ignore a null WebView. initReflection separately looks up WebView's onPause and onResume once
 * and keeps them in static fields.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class WebViewCompat {

    /**
     * Filled by initReflection; null until it has run, and null after a failed lookup.
     */
    public static Method onPauseMethod;
    public static Method onResumeMethod;
    public static boolean reflectionInitialized;

    public static void initReflection() {
        if (reflectionInitialized) {
            return;
        }
        // The flag is set before the lookup, so a failed lookup is not retried and the Method
        // fields stay null.
        reflectionInitialized = true;
        try {
            onPauseMethod = WebView.class.getMethod("onPause");
            onResumeMethod = WebView.class.getMethod("onResume");
        } catch (Exception e) {
            // Nothing to do
        }
    }

    public static void onPause(WebView webView) {
        if (webView == null) return;
        ApiHelper.onPause(webView);
    }

    /**
     * Only the builder is used; the Context argument is ignored.
     */
    public static Context getContext(Context packageManager, android.app.AlertDialog.Builder builder) {
        return ApiHelper.getContext(builder);
    }

    public static void onResume(WebView webView) {
        if (webView == null) return;
        ApiHelper.onResume(webView);
    }

    public static void setDisplayZoomControls(WebSettings settings, boolean value) {
        ApiHelper.setDisplayZoomControls(settings, value);
    }

    public static int getLargeMemoryClass(ActivityManager am) {
        try {
            // Any Throwable from the platform call becomes -1, so callers get a sentinel value
            // instead of an exception.
            return ApiHelper.getLargeMemoryClass(am);
        } catch (Throwable t) {
            return -1;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class ApiHelper {

        public static void onPause(final WebView webView) {
            webView.onPause();
        }

        public static Context getContext(android.app.AlertDialog.Builder builder) {
            return builder.getContext();
        }

        public static void onResume(final WebView webView) {
            webView.onResume();
        }
        
        public static void setDisplayZoomControls(WebSettings settings, boolean value) {
            settings.setDisplayZoomControls(value);
        }

        public static int getLargeMemoryClass(ActivityManager am) {
            return am.getLargeMemoryClass();
        }
    }
}
