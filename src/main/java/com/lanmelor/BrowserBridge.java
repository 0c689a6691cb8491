/*
 * Declares what a light-browser page needs from a browser back end: a handler built for a
 * BdSailorWebView, callbacks and a host activity bound to that handler, scheme routing, and
 * forwarding of permission and activity results. DEFAULT holds a shared DefaultBrowserBridge
 * instance.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserView;

public interface BrowserBridge {

    BrowserBridge DEFAULT = new DefaultBrowserBridge();

    Object createHandler(Context context, BdSailorWebView sailorWebView, PresenterCallback callback, BaseUrlProvider baseUrl);

    BaseHandler createViewHelper(LightBrowserView view);

    void bindHandler(Object handler, BridgeCallback listener);

    void dispatchScheme(SchemeRouter router, Callback7<Boolean> listener);

    void onRequestPermissionsResult(Object handler, int requestCode, String[] permissions, int[] grantResults);

    @Deprecated
    void onActivityResult(Context context, BdSailorWebView sailorWebView, Intent intent);

    void attachHost(Object handler, ActivityHost host);

    void initWebView(Context context, BdSailorWebView sailorWebView, BaseUrlProvider baseUrl);
}
