package com.lanmelor;

/** Written from its callers. */

public class SailorWebViewWrapper {
    public com.baidu.browser.sailor.BdSailorWebView webView;
    public SailorWebViewWrapper(com.baidu.browser.sailor.BdSailorWebView arg0) {
    }

}
