package com.lanmelor;

/** Written from its callers. */

public class BaseWebViewClient {
    public void doUpdateVisitedHistory(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1, boolean arg2) {
    }

    public void onFormResubmission(com.baidu.browser.sailor.BdSailorWebView arg0, android.os.Message arg1, android.os.Message arg2) {
    }

    public void onLoadResource(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
    }

    public void onPageCommitVisible(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
    }

    public void onPageFinished(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
    }

    public void onPageStarted(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1, android.graphics.Bitmap arg2) {
    }

    public void onReceivedError(com.baidu.browser.sailor.BdSailorWebView arg0, int arg1, String arg2, String arg3) {
    }

    public void onReceivedError(com.baidu.browser.sailor.BdSailorWebView arg0, android.webkit.WebResourceRequest arg1, android.webkit.WebResourceError arg2) {
    }

    public void onReceivedHttpAuthRequest(com.baidu.browser.sailor.BdSailorWebView arg0, android.webkit.HttpAuthHandler arg1, String arg2, String arg3) {
    }

    public void onReceivedHttpError(com.baidu.browser.sailor.BdSailorWebView arg0, android.webkit.WebResourceRequest arg1, android.webkit.WebResourceResponse arg2) {
    }

    public void onReceivedLoginRequest(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1, String arg2, String arg3) {
    }

    public void onReceivedSslError(com.baidu.browser.sailor.BdSailorWebView arg0, android.webkit.SslErrorHandler arg1, android.net.http.SslError arg2) {
    }

    public void onScaleChanged(com.baidu.browser.sailor.BdSailorWebView arg0, float arg1, float arg2) {
    }

    public void onUnhandledKeyEvent(com.baidu.browser.sailor.BdSailorWebView arg0, android.view.KeyEvent arg1) {
    }

    public android.webkit.WebResourceResponse shouldInterceptRequest(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
        return null;
    }

    public boolean shouldOverrideKeyEvent(com.baidu.browser.sailor.BdSailorWebView arg0, android.view.KeyEvent arg1) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
        return false;
    }

    public void onPageStart(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
    }

}
