/*
 * Relays WebView callbacks from a BdSailorWebView to the presenter and its optional external
 * listener. Request interception, URL override, errors, page start and history updates go only to
 * presenter.externalListener, and each is skipped when that listener is null. Page finish also
 * updates the action bar title and then calls presenter.onPageFinished. Every listener call is
 * preceded by a null check, so the client works with no listener attached.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.baidu.browser.sailor.BdSailorWebView;

public class ContainerWebViewClient extends BaseWebViewClient {
    public final BaseContainerPresenter presenter;

    public ContainerWebViewClient(BaseContainerPresenter presenter, BaseTask2 options) {
        this.presenter = presenter;
    }

    /**
     * Returns the listener's response, or null so the web view loads the URL itself.
     * onRequestIntercepted is reported only when a non-null response was produced.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(BdSailorWebView webView, String url) {
        WebResourceResponse response = null;
        if (presenter.externalListener != null) {
            response = presenter.externalListener.interceptRequest(webView, url);
            if (response != null && presenter.externalListener != null) {
                presenter.externalListener.onRequestIntercepted(url);
            }
        }
        return response != null ? response : null;
    }

    /**
     * Returns false, which lets the web view load the URL, unless a listener is set and asks to
     * take over the navigation.
     */
    @Override
    public boolean shouldOverrideUrlLoading(BdSailorWebView webView, String url) {
        boolean override = false;
        if (presenter.externalListener != null) {
            override = presenter.externalListener.shouldOverrideUrlLoading(webView, url);
        }
        return override || false;
    }

    @Override
    public void onPageFinished(BdSailorWebView webView, String url) {
        if (BaseContainerPresenter.DEBUG) {
            StringUtils3.logUrl("onPageFinished url: ", url, "BaseContainerPresenter");
        }

        String title = webView.getTitle();
        // The presenter must be a LightBrowserContainer here; any other presenter type makes this
        // cast throw ClassCastException.
        LightBrowserContainer lightPresenter = (LightBrowserContainer) presenter;
        LayoutHost config = lightPresenter.config;

        // The page's title is shown when there is no layout config or when the config reports it
        // is still loading.
        if (config == null || config.isLoading()) {
            lightPresenter.getActionBar().setTitle(title);
        }

        presenter.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(BdSailorWebView webView, int errorCode, String description, String failingUrl) {
        if (BaseContainerPresenter.DEBUG) {
            Log.d("BaseContainerPresenter", "onReceivedError code: " + errorCode);
        }
        if (presenter.externalListener != null) {
            presenter.externalListener.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onPageStarted(BdSailorWebView webView, String url, Bitmap favicon) {
        if (BaseContainerPresenter.DEBUG) {
            StringUtils3.logUrl("onPageStarted url: ", url, "BaseContainerPresenter");
        }
        if (presenter.externalListener != null) {
            presenter.externalListener.onPageStarted(webView, url, favicon);
        }
    }

    @Override
    public void onPageStart(BdSailorWebView webView, String url) {
        if (presenter.externalListener != null) {
            presenter.externalListener.onPageStart(webView, url);
        }
    }

    @Override
    public void doUpdateVisitedHistory(BdSailorWebView view, String url, boolean isReload) {
        if (BaseContainerPresenter.DEBUG) {
            Log.e("BaseContainerPresenter", "doUpdateVisitedHistory--> url = " + url);
        }
        if (presenter.externalListener != null) {
            presenter.externalListener.onVisitedHistoryUpdated(view, url, isReload);
        }
    }
}
