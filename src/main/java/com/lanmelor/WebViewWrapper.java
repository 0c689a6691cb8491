package com.lanmelor;

/**
 * The light browser's web view (a BdSailorWebView) as the novel pages and their JS bridge hold it.
 */
public class WebViewWrapper extends com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper.WebViewWrapper {
    public com.baidu.browser.sailor.BdSailorWebView webView;

    public WebViewWrapper(com.baidu.browser.sailor.BdSailorWebView arg0) {
        super(arg0);
        this.webView = arg0;
    }

    public static class WebView {
    }

}
