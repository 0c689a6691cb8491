/*
 * Sends JavaScript calls into a CustomWebView from any thread. callJs and callJsWithCallback build
 * a "javascript:name(args)" string, and buildJsArgs turns each argument into either a raw JSON
 * literal or an escaped string literal. evaluate then logs the script and uses runOnMainThread to
 * reach evaluateJs on the main looper, which forwards the page's result to an optional callback.
 * The static helpers let other classes, such as JsRunnable, reach evaluateJs and loadUrl on a
 * given bridge.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hz.wzsdk.core.web.CustomWebView;
import com.tencent.smtt.sdk.ValueCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge5 {
    public CustomWebView webView;
    /**
     * The handler is bound to the main looper, so posted runnables run on the UI thread, whatever
     * thread built the bridge.
     */
    public android.os.Handler handler = new Handler(Looper.getMainLooper());

    public JsBridge5(CustomWebView webView) {
        this.webView = webView;
    }

    /**
     * Only well-formedness is checked. Text starting with '[' must parse as a JSON array and
     * anything else as a JSON object, so bare numbers or true count as plain strings here.
     */
    public static boolean isJsonString(String string) {
        if (TextUtils.isEmpty(string)) return false;
        try {
            if (string.startsWith("[")) {
                new JSONArray(string);
            } else {
                new JSONObject(string);
            }
            return true;
        } catch (JSONException exception) {
            return false;
        }
    }

    public void callJs(String functionName, String... functionParams) {
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:" + functionName);
        // A null or empty parameter array yields "name()"; callJs(name) relies on this by passing
        // null.
        if (functionParams == null || functionParams.length == 0) {
            builder.append("()");
        } else {
            builder.append("(");
            builder.append(buildJsArgs(functionParams));
            builder.append(")");
        }
        evaluateWithoutCallback(builder.toString());
    }

    public final String buildJsArgs(String... args) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            // JSON text is inserted as is, so the page receives an object or array: the args
            // {"a":1} and hi give {"a":1} , "hi".
            if (isJsonString(arg)) {
                builder.append(arg);
            } else {
                // A null argument fails isJsonString and becomes the quoted text "null", not the
                // JavaScript null value.
                builder.append("\"");
                // escape the value so it stays inside the string literal
                builder.append(arg == null ? null : arg.replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r"));
                builder.append("\"");
            }
            if (i != args.length - 1) {
                builder.append(" , ");
            }
        }
        return builder.toString();
    }

    public void callJs(String functionName) {
        // The null binds to the varargs array itself, which gives an empty call.
        callJs(functionName, null);
    }

    public final void evaluateWithoutCallback(final String script) {
        evaluate(script, null);
    }

    public final void evaluate(final String script, final ValueCallback<String> callback) {
        // Every script is logged before dispatch, with or without a callback.
        HzLogger.info2("X5JS", "js:" + script);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                evaluateJs(script, callback);
            }
        });
    }

    public final void runOnMainThread(Runnable runnable) {
        // Running inline on the main looper keeps the call synchronous there. From other threads
        // the script runs later, in the order it was posted.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
            return;
        }
        handler.post(runnable);
    }

    public void callJsWithCallback(String functionName, ValueCallback<String> valueCallback, String... functionParams) {
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:" + functionName);
        if (functionParams == null || functionParams.length == 0) {
            builder.append("()");
        } else {
            builder.append("(");
            builder.append(buildJsArgs(functionParams));
            builder.append(")");
        }
        evaluate(builder.toString(), valueCallback);
    }

    /**
     * Unlike evaluate, these helpers call straight through, with no logging and no switch of
     * thread.
     */
    public static void evaluateJsOn(JsBridge5 bridge, String script, ValueCallback callback) {
        bridge.evaluateJs(script, callback);
    }

    public static void loadUrlOn(JsBridge5 bridge, String url) {
        bridge.loadUrl(url);
    }

    /**
     * The wrapper lets callers pass a null callback, in which case the page result is dropped.
     */
    public final void evaluateJs(final String url, final ValueCallback<String> valueCallback) {
        webView.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(s);
                }
            }
        });
    }

    public final void loadUrl(final String url) {

        webView.loadUrl(url);
    }


}
