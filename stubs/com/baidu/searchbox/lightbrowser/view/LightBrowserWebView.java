package com.baidu.searchbox.lightbrowser.view;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class LightBrowserWebView extends android.widget.FrameLayout implements com.lanmelor.WebViewHolder {
    /** The page's name source for its js bridge; none unless the host sets one. */
    public com.lanmelor.NamedBase nameSource;

    public com.lanmelor.NamedBase wouaoząwouaozౖą() {
        return nameSource;
    }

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
