package com.baidu.searchbox.lightbrowser.view;

/** Written from its callers. */

public class LightBrowserWebView extends android.widget.FrameLayout {
    public LightBrowserWebView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static com.baidu.searchbox.lightbrowser.view.LightBrowserWebView.WebView getWebView(com.baidu.searchbox.lightbrowser.view.LightBrowserWebView arg0) {
        return null;
    }

    public static class WebView {
        public static String getUrl() {
            return null;
        }

    }

}
