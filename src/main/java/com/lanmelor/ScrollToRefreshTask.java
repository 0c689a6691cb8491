/*
 * Puts a pull-to-refresh view into its refreshing state and scrolls the header into view, then
 * queues an optional follow-up on the view.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

public class ScrollToRefreshTask implements Runnable {

    public final PullToRefreshBase refreshView;
    public final boolean smoothScroll;
    public final Runnable onFinished;

    public ScrollToRefreshTask(PullToRefreshBase refreshView, boolean smoothScroll, Runnable onFinished) {
        this.refreshView = refreshView;
        this.smoothScroll = smoothScroll;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {

        int height = PullToRefreshBase.getHeaderLayout(refreshView).getRefreshingHeight();

        // The offset is the negative header height; e.g. a refreshing height of 120 gives a target
        // of -120.
        int oldScrollValue = -height;

        // A duration of zero makes the scroll jump at once.
        int duration = smoothScroll ? 300 : 0;

        refreshView.startRefreshing();
        PullToRefreshBase.smoothScrollTo(refreshView, oldScrollValue, duration);

        if (null != onFinished) {
            // onFinished is queued on the view rather than run inline.
            refreshView.post(onFinished);
        }
    }
}
