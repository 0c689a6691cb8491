/*
 * Exposes two methods to page JavaScript through @JavascriptInterface. Every path of getAPIs
 * returns Defaults3.getDefaultString(). When the lookup is loaded, the preference switch is on and
 * a web view is held, it first reads the web view URL and calls Defaults3.prepare. getAmendAPIs
 * always returns an empty string.
 */
package com.lanmelor;

import android.preference.PreferenceManager;
import android.webkit.JavascriptInterface;

import com.baidu.searchbox.ng.browser.NgWebView;

public class JsBridge2 {
    /**
     * Copied from StringLookup once, when this class initializes, so later changes there are not
     * seen here.
     */
    public static final boolean loaded = StringLookup.loaded;
    public NgWebView webView;

    public JsBridge2(NgWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public String getAPIs(int type) {
        if (!loaded) {
            return Defaults3.getDefaultString();
        }
        // A missing preference counts as on.
        boolean bdboxJsNativeSwitch = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext()).getBoolean("baidu_js_native_switch_key", true);
        if (!bdboxJsNativeSwitch) {
            return Defaults3.getDefaultString();
        }
        if (this.webView != null) {
            this.webView.getAnyThreadUrl();
            Defaults3.prepare();
        }
        return Defaults3.getDefaultString();
    }

    @JavascriptInterface
    public String getAmendAPIs() {
        return "";
    }
}
