package com.tencent.smtt.sdk;

/* Stand-in for the Tencent X5 web view (not served by any registry): it hands every call on to android.webkit.WebView. */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
