/*
 * Implements GoBackJsInterface.JsCallback by storing the LightBrowserWebView it receives in a
 * final field.
 */
package com.lanmelor;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

public class WebViewCallback implements GoBackJsInterface.JsCallback {
    public final LightBrowserWebView webView;

    public WebViewCallback(LightBrowserWebView view) {
        this.webView = view;
    }
}
