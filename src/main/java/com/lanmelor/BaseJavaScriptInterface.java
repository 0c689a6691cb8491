/*
 * Base bridge that lets Java run scripts in a BdSailorWebView and send results back to page
 * callbacks, using the view and context kept by BaseJsInterface. evaluateJs runs a script
 * directly, while postJsonObject and postJs queue a callback call on the view.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.browser.sailor.BdSailorWebView;

import org.json.JSONObject;

/**
 * Java与JS交互的interface基类
 * <p>
 * Base class of Java and JS interface
 */
public abstract class BaseJavaScriptInterface extends BaseJsInterface implements EmptyMarker2 {

    public BaseJavaScriptInterface(Context context, WebViewWrapper wrapper) {
        super(context, wrapper == null ? null : wrapper.webView);
    }

    @Override
    public void evaluateJs(String script) {
        // Does nothing without a view, with an empty script, or when the view's own check returns
        // true.
        if (webView == null || TextUtils.isEmpty(script) || webView.BfwkOQĀBfwkOQबĀ()) {
            return;
        }
        // Example: "f()" becomes "javascript:f()"; a script that already has the prefix is left
        // alone.
        if (!script.startsWith("javascript:")) {
            script = StringUtils3.concat("javascript:", script);
        }
        if (StringLookup.loaded) {
            StringUtils3.log("share result:", script, "BaseJavaScriptInterface");
        }
        webView.evaluateJavascript(script, null);
    }

    public void setWebViewWrapper(WebViewWrapper wrapper) {
        webView = wrapper == null ? null : wrapper.webView;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Object getPayload() {
        return null;
    }

    public WebViewWrapper getWebViewWrapper() {
        BdSailorWebView localOne = webView;
        // Builds a new wrapper on each call rather than keeping the one passed in.
        return localOne == null ? null : new WebViewWrapper(localOne);
    }

    @Override
    public void postJsonObject(JSONObject json, String callback) {
        if (json != null && !TextUtils.isEmpty(callback)) {
            postJs(callback, json.toString());
        }
    }

    @Override
    public void postJs(String callback, String data) {
        WebView view = webView;
        if (view != null) {
            // Posting runs the JsCallTask on the view's UI thread instead of the caller's thread.
            view.post(new JsCallTask(this, callback, data));
        }
    }

}
