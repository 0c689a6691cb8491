package com.lanmelor;

import android.graphics.Bitmap;

/**
 * What a page shown in the light browser is told about its loading; subclasses override the
 * events they handle. shouldOverrideUrlLoading returns true when it has handled the navigation.
 */
public class NovelWebViewClient {
    public void onPageStarted(WebViewWrapper webViewWrapper, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebViewWrapper webViewWrapper, String url) {
    }

    public void onReceivedError(WebViewWrapper webViewWrapper, int errorCode, String description, String failingUrl) {
    }

    public boolean shouldOverrideUrlLoading(WebViewWrapper webViewWrapper, String url) {
        return false;
    }
}
