/*
 * Supplies the URL of a browser web view held only through a weak reference, and returns an empty
 * string once the view has been collected.
 */
package com.lanmelor;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

import java.lang.ref.WeakReference;

public class WebViewUrlProvider extends UrlProvider {
    public final WeakReference<LightBrowserWebView> viewRef;

    /**
     * The first argument is not stored; only the weak reference is kept.
     */
    public WebViewUrlProvider(LightBrowserWebView view, WeakReference<LightBrowserWebView> weakView) {
        super();
        this.viewRef = weakView;
    }

    @Override
    public String getUrl2() {
        String url = "";
        LightBrowserWebView view = viewRef.get();
        if (view != null) {
            url = LightBrowserWebView.getWebView(view).getUrl();
        }
        return url;
    }
}
