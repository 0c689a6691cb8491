/*
 * Runnable that scrolls a tab's web view back to its top-left origin. It does nothing when the
 * browser view or the web view is null.
 */
package com.lanmelor;

import android.webkit.WebView;

import com.baidu.searchbox.discovery.novel.tab.NovelCommonWebTab;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;

public class ScrollToTopTask implements Runnable {
    public final NovelCommonWebTab tab;

    public ScrollToTopTask(NovelCommonWebTab tab) {
        this.tab = tab;
    }

    @Override // java.lang.Runnable
    public void run() {
        NovelLightBrowserView browserView = this.tab.mBrowserView;
        if (browserView != null) {
            // The WebView is reached through a chain of accessors on the browser view's wrapper
            // and may be null.
            WebView webView = browserView.getLightBrowserWebViewWarpper().BfwkOQĀBfwkOQबĀ().tZBK9ĕtZBK9ฤĕ().EmQaUœEmQaUڶœ;
            if (webView != null) {
                webView.scrollTo(0, 0);
            }
        }
    }
}
