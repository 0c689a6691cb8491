package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import com.baidu.browser.sailor.BdSailorWebView;

/**
 * The light browser page the reader embeds (the transcoding reader): its web view, the view to
 * add to the screen, its settings, and the JavaScript bridge the page calls.
 */
public class PageManager extends WebViewWrapper {
    /** Holds the page's settings as the reader switches them. */
    public static class SettingsHolder {
        public WebSettingsWrapper settings;
    }

    public View view;
    public final SettingsHolder settingsHolder = new SettingsHolder();

    public PageManager(Context context) {
        super(new BdSailorWebView(context, null));
        view = webView;
        settingsHolder.settings = new WebSettingsWrapper(webView.getSettings());
    }

    public SettingsHolder getSettingsHolder() {
        return settingsHolder;
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void bindJsBridge(Object bridge, String name) {
        if (webView != null) {
            webView.addJavascriptInterface(bridge, name);
        }
    }

    /** Lets the page go: the web view stops taking part, its bridge goes with it. */
    public void release() {
        if (webView != null) {
            webView.stopLoading();
        }
    }
}
