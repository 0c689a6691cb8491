package com.baidu.searchbox.lightbrowser.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.searchbox.ng.browser.NgWebView;
import com.lanmelor.GoBackJsInterface;
import com.lanmelor.NamedBase;
import com.lanmelor.WebViewCallback;
import com.lanmelor.WebViewHolder;

/**
 * The light browser's web view (written from its callers and its pieces): holds the page's
 * NgWebView (whose holder it is) and gives the page its go-back call (GoBackJsInterface, under
 * its own log name): back in the page's history, else the activity closes (BackOrFinishTask).
 */
public class LightBrowserWebView extends FrameLayout implements WebViewHolder {
    /** The page's name source for its js bridge; none unless the host sets one. */
    public NamedBase nameSource;
    public final NgWebView webView;
    /** The main-thread handler that page callbacks are posted to. */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public LightBrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new NgWebView(context);
        webView.holder = this;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new GoBackJsInterface(new WebViewCallback(this)), "GoBackJSInterface");
        addView(webView);
    }

    public NamedBase getNameSource() {
        return nameSource;
    }

    public static NgWebView getWebView(LightBrowserWebView view) {
        return view.webView;
    }

    public static android.webkit.WebView accessWebView(LightBrowserWebView view) {
        return view.webView;
    }

    public void goBack() {
        webView.goBack();
    }

    public static Context accessContext(LightBrowserWebView view) {
        return view.getContext();
    }

    public static Handler getUiHandler(LightBrowserWebView view) {
        return view.uiHandler;
    }
}
