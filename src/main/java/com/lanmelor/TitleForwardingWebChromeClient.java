/*
 * Routes WebChromeClient title callbacks through a wrapper. onReceivedTitle wraps the view, and
 * dispatchReceivedTitle unwraps the wrapper's webView for the superclass handler, with null passed
 * through as null in both directions.
 */
package com.lanmelor;

import android.webkit.WebView;

import com.baidu.browser.sailor.BdSailorWebView;

public abstract class TitleForwardingWebChromeClient extends ChromeClientBase
        implements BaseCallback {

    public void dispatchReceivedTitle(SailorWebViewWrapper sailorWebViewWrapper, String str) {
        super.onReceivedTitle(
                sailorWebViewWrapper != null ? sailorWebViewWrapper.webView : null,
                str);
    }

    // Wraps the view before forwarding the title
    @Override
    public void onReceivedTitle(WebView sailorBrowser, String str) {
        // The cast throws ClassCastException for a view that is not a BdSailorWebView.
        dispatchReceivedTitle(
                sailorBrowser != null
                        ? new SailorWebViewWrapper((BdSailorWebView) sailorBrowser)
                        : null,
                str);
    }
}
