package com.baidu.searchbox.ng.browser;

/**
 * Stand-in for the host browser's web view (outside code): a BdSailorWebView that can hand back
 * the holder wrapping it (a light-browser web view), if one was set.
 */
public class NgWebView extends com.baidu.browser.sailor.BdSailorWebView {
    public com.lanmelor.WebViewHolder holder;

    public NgWebView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public NgWebView(android.content.Context context) {
        super(context, null);
    }

    /** The page url, readable off the UI thread. */
    public volatile String anyThreadUrl;

    public void setAnyThreadUrl(String arg0) {
        anyThreadUrl = arg0;
    }

    public String getAnyThreadUrl() {
        return anyThreadUrl;
    }

    public com.lanmelor.WebViewHolder getNgWebViewHolder() {
        return holder;
    }

}
