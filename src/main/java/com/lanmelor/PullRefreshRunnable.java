/*
 * Resets the pull-to-refresh header at once and schedules a DelayedRefreshRunnable, given this
 * runnable, to run on the view after its smooth-scroll duration.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

public class PullRefreshRunnable implements Runnable {
    public final PullToRefreshBase pullToRefreshBase;

    public PullRefreshRunnable(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    public void run() {
        this.pullToRefreshBase.postDelayed(new DelayedRefreshRunnable(this), this.pullToRefreshBase
                .getSmoothScrollDuration());
        this.pullToRefreshBase.resetHeaderLayout();
    }
}
