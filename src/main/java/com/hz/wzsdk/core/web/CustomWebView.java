package com.hz.wzsdk.core.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The SDK's H5 page view, with a way to send events to the page's script.
 */
public class CustomWebView extends WebView {
    private final JsAccessEntrace mJsAccessEntrace = new JsAccessEntrace();

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    /** Calls the page's global function of an event's name. */
    public class JsAccessEntrace {

        public void sendEvent(String event) {
            evaluateJavascript("javascript:if(window." + event + "){" + event + "()}", null);
        }

        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append('"').append(params[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            evaluateJavascript(js.append(')').toString(), null);
        }
    }
}
