package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

public class RequestLayoutTask implements Runnable {
    public final PullToRefreshBase refreshView;

    public RequestLayoutTask(PullToRefreshBase base) {
        this.refreshView = base;
    }

    @Override
    public void run() {
        this.refreshView.requestLayout();
    }
}
