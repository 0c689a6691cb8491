/*
 * PositionCallback that passes layout bounds and position changes straight to a BaseRenderer,
 * without filtering.
 */
package com.lanmelor;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;

/**
 * Forwards layout and scroll changes to a listener.
 */
public class WebViewScrollDelegate extends PositionCallback {
    public final BaseRenderer listener;

    /**
     * The webView argument is not stored; only the listener is kept.
     */
    public WebViewScrollDelegate(NovelLightBrowserWebViewWarpper webView, BaseRenderer listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutChanged(int left, int top, int right, int bottom) {
        listener.onLayoutChanged(left, top, right, bottom);
    }

    @Override
    public void onPositionChanged(int position) {
        // The position is forwarded unchanged, but to the listener's onPosition method.
        listener.onPosition(position);
    }
}
