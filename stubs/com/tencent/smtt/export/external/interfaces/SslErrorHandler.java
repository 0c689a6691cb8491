package com.tencent.smtt.export.external.interfaces;

/* Stand-in for the Tencent X5 web view (not served by any registry): it hands every call on to android.webkit.WebView. */
public class SslErrorHandler {
    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    public void proceed() {
        handler.proceed();
    }

    public void cancel() {
        handler.cancel();
    }
}
