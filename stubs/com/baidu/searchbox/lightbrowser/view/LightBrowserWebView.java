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

    /** The platform web view that shows the page, made on first use. */
    public android.webkit.WebView pageView;

    public static android.webkit.WebView accessWebView(com.baidu.searchbox.lightbrowser.view.LightBrowserWebView view) {
        if (view.pageView == null) {
            view.pageView = new android.webkit.WebView(view.getContext());
            view.addView(view.pageView);
        }
        return view.pageView;
    }

    public void goBack() {
        accessWebView(this).goBack();
    }

    public static android.content.Context accessContext(com.baidu.searchbox.lightbrowser.view.LightBrowserWebView view) {
        return view.getContext();
    }

    /** The main-thread handler that page callbacks are posted to. */
    public static android.os.Handler getUiHandler(com.baidu.searchbox.lightbrowser.view.LightBrowserWebView view) {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public static class WebView {
        public static String getUrl() {
            return null;
        }

    }

}
