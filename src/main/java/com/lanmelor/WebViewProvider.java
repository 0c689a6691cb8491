/*
 * Wraps a LightBrowserView's web view in a NovelLightBrowserWebViewWarpper on request. It returns
 * null when the browser view or its web view is absent.
 */
package com.lanmelor;

import com.baidu.searchbox.lightbrowser.view.LightBrowserView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;

public class WebViewProvider implements EmptyMarker2 {
    public LightBrowserView browserView;

    public WebViewProvider(LightBrowserView browserView) {
        this.browserView = browserView;
    }

    public NovelLightBrowserWebViewWarpper getWebViewWrapper() {
        LightBrowserView lightBrowserView = this.browserView;
        if (lightBrowserView == null || lightBrowserView.getLightBrowserWebView() == null) {
            return null;
        }
        // A new wrapper is built on every call, so two calls return distinct wrapper objects for
        // the same web view.
        return new NovelLightBrowserWebViewWarpper(this.browserView.getLightBrowserWebView());
    }
}
