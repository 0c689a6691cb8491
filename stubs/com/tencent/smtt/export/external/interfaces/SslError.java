package com.tencent.smtt.export.external.interfaces;

/* Stand-in for the Tencent X5 web view (not served by any registry): it hands every call on to android.webkit.WebView. */
public class SslError {
    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }

    public int getPrimaryError() {
        return error.getPrimaryError();
    }

    public String getUrl() {
        return error.getUrl();
    }
}
