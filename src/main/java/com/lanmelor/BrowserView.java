package com.lanmelor;

import android.content.Context;

import com.baidu.browser.sailor.BdSailorWebView;

/**
 * The light browser's utils bridge on one page: the page's web view and the key-value storage
 * its scripts read and write through the "webStorage" call.
 */
public class BrowserView {
    /** Logs each storage call (debug builds). */
    public static boolean debugEnabled = AppEnvironment.isDebug;

    public final Context context;
    public final BdSailorWebView webView;
    public final PresenterCallback callback;

    public BrowserView(Context context, BdSailorWebView webView, Object extra, PresenterCallback callback) {
        this.context = context;
        this.webView = webView;
        this.callback = callback;
    }

    /** Runs a "javascript:..." call on the page. */
    public void evaluateJavascript(String js) {
        if (webView != null) {
            webView.loadUrl(js);
        }
    }

    public static BdSailorWebView getWebView(BrowserView view) {
        return view.webView;
    }

    public static SharedPrefs getStorage(BrowserView view) {
        return SharedPrefs.getInstance("web_storage");
    }
}
