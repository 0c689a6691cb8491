package com.tencent.smtt.export.external.interfaces;

/* Stand-in for the Tencent X5 web view (not served by any registry): it hands every call on to android.webkit.WebView. */
public class WebResourceError {
    private final android.webkit.WebResourceError error;

    public WebResourceError(android.webkit.WebResourceError error) {
        this.error = error;
    }

    public int getErrorCode() {
        return error.getErrorCode();
    }

    public CharSequence getDescription() {
        return error.getDescription();
    }
}
