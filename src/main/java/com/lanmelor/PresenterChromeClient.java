/*
 * WebView chrome client that runs the base handling first and then passes page progress and titles
 * to the presenter's externalListener when one is set. Titles also go to the action bar of the
 * presenter, which is cast to LightBrowserContainer.
 */
package com.lanmelor;

import android.util.Log;
import android.webkit.WebView;

import com.baidu.browser.sailor.BdSailorWebView;

public class PresenterChromeClient extends ChromeClientBase {
    public final BaseContainerPresenter presenter;

    public PresenterChromeClient(BaseContainerPresenter baseContainerPresenter, BaseTask2 baseTask) {
        this.presenter = baseContainerPresenter;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (BaseContainerPresenter.DEBUG) {
            Log.d("BaseContainerPresenter", "onProgressChanged newProgress: " + newProgress);
        }
        super.onProgressChanged(webView, newProgress);
        // The cast runs even when no listener is set, so a WebView that is not a BdSailorWebView
        // throws ClassCastException here.
        BdSailorWebView sailorWebView = (BdSailorWebView) webView;
        ProgressCallback listener = this.presenter.externalListener;
        if (listener != null) {
            listener.onProgressChanged(sailorWebView, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (BaseContainerPresenter.DEBUG) {
            Log.d("BaseContainerPresenter", "onReceivedTitle title: " + title);
        }
        super.onReceivedTitle(webView, title);
        LightBrowserContainer container = (LightBrowserContainer) this.presenter;
        LayoutHost launchConfig = container.config;
        // The action bar title is updated when there is no config, or when the config reports that
        // it is loading.
        if (launchConfig == null || launchConfig.isLoading()) {
            container.getActionBar().setTitle(title);
        }
        // The listener is read into a local once, so the null check and the call see the same
        // object.
        ProgressCallback listener = this.presenter.externalListener;
        if (listener != null) {
            listener.onTitleReceived(title);
        }
    }
}
