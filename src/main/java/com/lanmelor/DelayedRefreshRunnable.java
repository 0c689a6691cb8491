package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.LoadingLayout;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

/**
 * Posted by {@link PullRefreshRunnable} one smooth-scroll duration after the header starts to
 * scroll away: touch interception is allowed again and the header returns to its resting state
 * (as PullToRefreshBase.onPullDownRefreshComplete's own follow-up does).
 */
public class DelayedRefreshRunnable implements Runnable {
    public final PullRefreshRunnable owner;

    public DelayedRefreshRunnable(PullRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PullToRefreshBase<?> base = owner.pullToRefreshBase;
        base.interceptEventEnabled = true;
        if (base.headerLayout != null) {
            base.headerLayout.setState(LoadingLayout.State.RESET);
        }
    }
}
