/*
 * Adapter from platform WebViewClient callbacks to the BaseWebViewClient held in delegate. Each
 * callback casts the incoming WebView to BdSailorWebView and passes its arguments on unchanged, so
 * the WebView this client serves must be of that type. With no delegate set, notifications are
 * dropped and the decision methods return null or false, which keeps the platform's default
 * handling. The stored NgWebView also receives each visited-history URL.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.ng.browser.NgWebView;

public class WebViewClientProxy extends WebViewClient {
    public NgWebView webView;
    /**
     * Assigned from outside after construction. It may stay null, and then every forward is
     * skipped.
     */
    public BaseWebViewClient delegate;

    public WebViewClientProxy(NgWebView ngWebView) {
        webView = ngWebView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
        if (delegate != null) {
            delegate.doUpdateVisitedHistory((BdSailorWebView) webView, s, b);
        }

        // Runs whether or not a delegate is set. The parameter webView shadows the field, so
        // this.webView names the stored NgWebView, which is given the URL through setAnyThreadUrl.
        if (webView != null && s != null && this.webView != null) {
            this.webView.setAnyThreadUrl(s);
        }

    }

    public void onFormResubmission(WebView webView, Message message, Message message1) {
        if (delegate != null) {
            delegate.onFormResubmission((BdSailorWebView) webView, message, message1);
        }

    }

    public void onLoadResource(WebView webView, String s) {
        if (delegate != null) {
            delegate.onLoadResource((BdSailorWebView) webView, s);
        }

    }

    public void onPageCommitVisible(WebView webView, String s) {
        if (delegate != null) {
            delegate.onPageCommitVisible((BdSailorWebView) webView, s);
        }

    }

    public void onPageFinished(WebView webView, String s) {
        if (delegate != null) {
            delegate.onPageFinished((BdSailorWebView) webView, s);
        }

    }

    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if (delegate != null) {
            delegate.onPageStarted((BdSailorWebView) webView, s, bitmap);
        }

    }

    /**
     * Error callback that carries an int code and two strings. The overload below passes the
     * request and a WebResourceError instead.
     */
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        if (delegate != null) {
            delegate.onReceivedError((BdSailorWebView) webView, i, s, s1);
        }

    }

    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (delegate != null) {
            delegate.onReceivedError((BdSailorWebView) webView, webResourceRequest, webResourceError);
        }

    }

    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest((BdSailorWebView) webView, httpAuthHandler, s, s1);
        }

    }

    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        if (delegate != null) {
            delegate.onReceivedHttpError((BdSailorWebView) webView, webResourceRequest, webResourceResponse);
        }

    }

    public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
        if (delegate != null) {
            delegate.onReceivedLoginRequest((BdSailorWebView) webView, s, s1, s2);
        }

    }

    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (delegate != null) {
            delegate.onReceivedSslError((BdSailorWebView) webView, sslErrorHandler, sslError);
        }

    }

    /**
     * The two scale factors are passed on in the order they arrive.
     */
    public void onScaleChanged(WebView webView, float v, float v1) {
        if (delegate != null) {
            delegate.onScaleChanged((BdSailorWebView) webView, v, v1);
        }

    }

    /**
     * Receives key events that the WebView did not consume.
     */
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        if (delegate != null) {
            delegate.onUnhandledKeyEvent((BdSailorWebView) webView, keyEvent);
        }

    }

    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        // A null response lets the WebView load the resource itself.
        return delegate != null ? delegate.shouldInterceptRequest((BdSailorWebView) webView, s) : null;
    }

    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        // Returning false leaves the key event to the WebView.
        return delegate != null ? delegate.shouldOverrideKeyEvent((BdSailorWebView) webView, keyEvent) : false;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        // Returning false lets the WebView load the URL itself instead of the app taking over.
        return delegate != null ? delegate.shouldOverrideUrlLoading((BdSailorWebView) webView, s) : false;
    }

}
