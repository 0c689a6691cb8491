package com.baidu.searchbox.noveladapter.browser;

/**
 * Stand-in for the light browser's web view holder (outside code no registry serves): hands on to
 * a framework WebView (BdSailorWebView) wrapped in a WebViewWrapper. The scrambled members are the
 * library's own names, kept as their callers write them.
 */
public class NovelLightBrowserWebViewWarpper {
    public final com.lanmelor.WebViewWrapper webViewWrapper;
    public com.lanmelor.PullRefreshController pullRefreshController;
    public final ThemeController themeController;
    /** The light browser web view that holds the page (none when wrapping a light browser view's). */
    public final com.baidu.searchbox.lightbrowser.view.LightBrowserWebView lightBrowserWebView;

    public NovelLightBrowserWebViewWarpper(android.content.Context arg0) {
        this(new com.baidu.searchbox.lightbrowser.view.LightBrowserWebView(arg0, null));
    }

    private NovelLightBrowserWebViewWarpper(com.baidu.searchbox.lightbrowser.view.LightBrowserWebView view) {
        this(view, view.webView);
    }

    /** Wraps the sailor web view of a light browser's web view. */
    public NovelLightBrowserWebViewWarpper(com.baidu.searchbox.lightbrowser.view.LightBrowserView.LightBrowserWebView arg0) {
        this(null, arg0.getSailorWebView());
    }

    private NovelLightBrowserWebViewWarpper(com.baidu.searchbox.lightbrowser.view.LightBrowserWebView view,
            com.baidu.browser.sailor.BdSailorWebView webView) {
        lightBrowserWebView = view;
        webViewWrapper = new com.lanmelor.WebViewWrapper(webView);
        themeController = new ThemeController(webView);
        webView.setOnScrollChangeListener(new android.view.View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(android.view.View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The page's own scroll position: pulling to refresh is possible only at its top.
                if (pullRefreshController != null) {
                    pullRefreshController.onPosition(scrollY);
                }
            }
        });
    }

    public com.lanmelor.WebViewWrapper getWebViewWrapper() {
        return webViewWrapper;
    }

    /** The page's script side: evaluateJs runs the script in the web view. */
    public JsInterface getJsInterface() {
        return new JsInterface(webViewWrapper.webView);
    }

    public static class JsInterface {
        public final android.webkit.WebView webView;

        public JsInterface(android.webkit.WebView webView) {
            this.webView = webView;
        }

        public void evaluateJs(String script, android.webkit.ValueCallback<String> callback) {
            webView.evaluateJavascript(script, callback);
        }
    }

    public void loadUrl(String arg0) {
        webViewWrapper.webView.loadUrl(arg0);
    }

    public void destroy() {
        webViewWrapper.webView.destroy();
    }

    public void setPullRefreshController(com.lanmelor.PullRefreshController arg0) {
        pullRefreshController = arg0;
    }

    public ThemeController getThemeController() {
        return themeController;
    }

    public com.lanmelor.PageManager getPageManager() {
        return null;
    }

    public com.baidu.searchbox.lightbrowser.view.LightBrowserWebView getWebView() {
        return lightBrowserWebView;
    }

    public static com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper.BfwkOQĀBfwkOQबĀ BfwkOQĀBfwkOQबĀ() {
        return null;
    }

    public static class BfwkOQĀBfwkOQबĀ {
        public static void NgFxIaćNgFxIaટć(String js, Object callback) {
        }

        public static com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper.BfwkOQĀBfwkOQबĀ.TZBK9ĕtZBK9ฤĕ tZBK9ĕtZBK9ฤĕ() {
            return null;
        }

        public static class TZBK9ĕtZBK9ฤĕ {
            public static android.webkit.WebView EmQaUœEmQaUڶœ;
        }

    }

    /** Colours the page behind the web content (day/night). */
    public static class ThemeController {
        public final android.webkit.WebView webView;

        public ThemeController(android.webkit.WebView webView) {
            this.webView = webView;
        }

        public void setColor(int color) {
            webView.setBackgroundColor(color);
        }
    }

    /** The light browser's hold on its web view. */
    public static class WebViewWrapper {
        public android.webkit.WebView webView;

        public WebViewWrapper(android.webkit.WebView webView) {
            this.webView = webView;
        }

        public void setBackgroundColor(int arg0) {
            webView.setBackgroundColor(arg0);
        }

        @android.annotation.SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public void addJavascriptInterface(Object arg0, String arg1) {
            webView.addJavascriptInterface(arg0, arg1);
        }

        public com.lanmelor.WebViewCore getWebViewCore() {
            return new com.lanmelor.WebViewCore(new com.lanmelor.WebSettingsWrapper(webView.getSettings()));
        }

        public void onResume() {
            webView.onResume();
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

    }

}
