/*
 * Bridges a BdSailorWebView page and native code. Subclasses expose JavaScript-callable methods,
 * and this base runs script in the page and reports events back through a StringProvider bridge.
 * The constructor stores the context and web view. It builds the bridge only when the web view is
 * an NgWebView whose holder is a LightBrowserWebView, so otherwise bridge stays null until
 * initBridge is called. Script reaches the page directly through evaluateJs, or through postJs,
 * which queues a JsCallTask on the web view.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.ng.browser.NgWebView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;

public abstract class BaseJsInterface implements JsInterface {
    public StringProvider bridge;
    public Context context;
    public BdSailorWebView webView;

    /**
     * Runs script in the page with no result callback; returns without doing anything when there
     * is no web view, the script is empty, or the web view's BfwkOQĀBfwkOQबĀ() returns true.
     */
    public void evaluateJs(String js) {
        if (webView == null || TextUtils.isEmpty(js)
                || webView.BfwkOQĀBfwkOQबĀ()) {
            return;
        }
        // Adds the javascript: scheme only when it is missing, so strings from
        // loadScriptFromAssets, which already start with it, are not prefixed twice; for example
        // "foo()" becomes "javascript:foo()".
        if (!js.startsWith("javascript:")) {
            js = StringUtils3.concat("javascript:", js);
        }
        // The full script is written to the log only when StringLookup.loaded is set.
        if (StringLookup.loaded) {
            StringUtils3.log("share result:", js, "BaseJavaScriptInterface");
        }
        webView.evaluateJavascript(js, null);
    }

    @JavascriptInterface
    public void showSoftInput(String value) {
        // The showSoftInput event goes through the bridge before any check, so it is sent even for
        // empty or unparsable input.
        JsEventTask task = new JsEventTask(bridge);
        task.eventName = "showSoftInput";
        task.send();

        if (TextUtils.isEmpty(value)) return;
        if (context == null) return;

        // Stays empty when the JSON fails to parse or lacks "key", so neither branch below runs;
        // "0" marks soft input as shown and "1" hides it.
        String key = "";
        try {
            JSONObject obj = new JSONObject(value);
            key = obj.optString("key");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.equals("0", key)) {
            ActivityTracker.setSoftInputState(context, true);
        } else if (TextUtils.equals("1", key)) {
            // Hiding needs a window token taken from the activity's decor view, so with a
            // non-Activity context key "1" does nothing.
            if (context instanceof Activity) {
                ActivityTracker.hideSoftInput(context, ((Activity) context).getWindow().getDecorView().getWindowToken());
            }
        }
    }

    public BaseJsInterface(Context context, BdSailorWebView webView) {
        this.context = context;
        this.webView = webView;

        if (webView instanceof NgWebView) {
            WebViewHolder holder = ((NgWebView) webView).getNgWebViewHolder();
            if (holder instanceof LightBrowserWebView) {
                LightBrowserWebView lightView = (LightBrowserWebView) holder;
                initBridge(lightView.getNameSource());
            }
        }
    }

    /**
     * Returns an empty string when the context or path is missing or reading the asset fails.
     */
    public final String loadScriptFromAssets(Context context, String assetFilePath) {
        String jsCode = "";

        if (context == null || TextUtils.isEmpty(assetFilePath)) {
            return jsCode;
        }

        InputStream inputStream = null;

        try {
            inputStream = context.getAssets().open(assetFilePath);
            int size;
            // The buffer is sized from available() and filled by a single read call.
            size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // NO_WRAP keeps the Base64 text on one line so it fits inside the single-quoted
            // JavaScript literal; window.atob decodes it in the page, so bytes "a" travel as
            // "YQ==", and the script element is appended to head.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            jsCode = "javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    "script.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(script)" +
                    "})()";
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsCode;
    }

    public void initBridge(NamedBase named) {
        // The bridge name is the runtime subclass's simple name, not BaseJsInterface.
        bridge = new BridgeImpl(named, StringUtils3.builder("").append(getClass().getSimpleName()).toString());
    }

    @JavascriptInterface
    public void injectJS(String script) {
        // Hands the script to an AssetInjectTask run through StatsReporter2 under the name
        // "injectJs".
        StatsReporter2.executeTask(new AssetInjectTask(this, script), "injectJs",
                1, 0L);
    }

    /**
     * Does nothing for a null object or an empty script; otherwise the object is serialized with
     * toString and passed to postJs.
     */
    public void postJsonObject(JSONObject json, String script) {
        if (json != null && !TextUtils.isEmpty(script)) {
            postJs(script, json.toString());
        }
    }

    public void postJs(String script, String json) {
        if (webView != null) {
            // Posting a JsCallTask puts the call on the web view's message queue; with no web view
            // the call is dropped.
            webView.post(new JsCallTask(this, script, json));
        }
    }
}
