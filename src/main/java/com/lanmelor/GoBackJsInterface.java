/*
 * Exposes onGoBack to page JavaScript. Each call logs when DEBUG is set, then posts a
 * BackOrFinishTask for the WebViewCallback onto the UI handler of that callback's web view. The
 * constructor rejects a null callback, so the cast in onGoBack always has an object to check.
 */
package com.lanmelor;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

public class GoBackJsInterface implements EmptyMarker2 {
    public static final boolean DEBUG = AppEnvironment.isDebug;

    public JsCallback jsCallback;

    public GoBackJsInterface(JsCallback jsCallback) {
        if (jsCallback == null) {
            throw new IllegalArgumentException("jsCallback must not be null.");
        }
        this.jsCallback = jsCallback;
    }

    /**
     * @return the adapter itself, for chaining
     */
    public GoBackJsInterface attach(BaseUrlProvider baseUrlHelper) {
        return this;
    }

    @JavascriptInterface
    public void onGoBack() {
        if (DEBUG) {
            Log.d("GoBackJSInterface", "onGoBack");
        }
        // The callback must be a WebViewCallback, or this cast throws ClassCastException.
        WebViewCallback callback = (WebViewCallback) jsCallback;
        // JavaScript interface methods are called off the UI thread, so the back-or-finish work is
        // posted to the web view's UI handler rather than run here.
        LightBrowserWebView.getUiHandler(callback.webView).post(new BackOrFinishTask(callback));
    }

    public interface JsCallback {
    }
}
