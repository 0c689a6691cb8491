/*
 * Runnable that acts like a back press on the host's web view: it navigates back when the view has
 * history, otherwise finishes the activity that owns the view, if there is one.
 */
package com.lanmelor;

import android.app.Activity;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

public class BackOrFinishTask implements Runnable {
    public final WebViewCallback host;

    public BackOrFinishTask(WebViewCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (LightBrowserWebView.accessWebView(this.host.webView).canGoBack()) {
            this.host.webView.goBack();
            return;
        }
        Activity activity = (Activity) LightBrowserWebView.accessContext(this.host.webView);
        if (activity != null) {
            activity.finish();
        }
    }
}
