/*
 * Static helpers for web views: replacing scrollbar thumbs through reflection on hidden View
 * members, unwrapping a MutableContextWrapper context, and setting third-party cookie acceptance.
 * applyScrollbarStyle calls applyScrollbarThumbs with this library's scrollbar drawables, and does
 * so only on Android O and below.
 */
package com.lanmelor;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.baidu.browser.sailor.BdSailorWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class WebViewUtils {

    /**
     * Only decides whether reflection failures in applyScrollbarThumbs are printed.
     */
    public static final boolean DEBUG = BuildConfigHolder.ENABLED;

    // Replaces the scrollbar thumb drawables through the view's hidden scroll cache.
    public static void applyScrollbarThumbs(View target, int verticalRes, int horizontalRes) {
        if (target == null) {
            return;
        }
        // Any reflective step can fail if these hidden members differ or the scroll cache is null.
        // All such failures are caught and printed only when DEBUG is set.
        try {
            Field scrollCacheField = View.class.getDeclaredField("mScrollCache");
            scrollCacheField.setAccessible(true);
            Object scrollCache = scrollCacheField.get(target);

            Field scrollBarField = scrollCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBar = scrollBarField.get(scrollCache);

            Method setVertical = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            setVertical.setAccessible(true);
            Drawable verticalDrawable = target.getContext().getDrawable(verticalRes);
            // The vertical thumb is applied before the horizontal lookup, so a failure in the
            // horizontal step leaves the vertical change in place.
            setVertical.invoke(scrollBar, verticalDrawable);

            Method setHorizontal = scrollBar.getClass().getDeclaredMethod("setHorizontalThumbDrawable", Drawable.class);
            setHorizontal.setAccessible(true);
            Drawable horizontalDrawable = target.getContext().getDrawable(horizontalRes);
            setHorizontal.invoke(scrollBar, horizontalDrawable);
        } catch (Throwable throwable) {
            if (DEBUG) {
                throwable.printStackTrace();
            }
        }
    }

    public static void noop() {
    }

    public static Context getBaseContext2(BdSailorWebView webView) {
        Context context;
        // With a MutableContextWrapper the wrapped base context is returned; otherwise the view's
        // own context is returned unchanged.
        if (webView.getContext() instanceof MutableContextWrapper) {
            context = ((MutableContextWrapper) webView.getContext()).getBaseContext();
        } else {
            context = webView.getContext();
        }
        return context;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    public static void applyScrollbarStyle(BdSailorWebView webView) {
        // Returns early above API level O, so the thumbs are replaced only on O and lower.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            return;
        }
        applyScrollbarThumbs(webView, com.example.novelaarmerge.R.drawable.common_scrollbar_vertical,
                com.example.novelaarmerge.R.drawable.common_scrollbar_horizontal);
    }

    public static void setThirdPartyCookies(WebView webView, boolean acceptThirdPartyCookies) {
        // A null view is ignored; otherwise the setting goes to the shared CookieManager instance
        // for that view.
        if (webView == null) {
            return;
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, acceptThirdPartyCookies);
    }
    public static void ensureInitialized() {
    }

    public static void syncCookies() {
    }
}
