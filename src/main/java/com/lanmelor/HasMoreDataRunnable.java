/*
 * Deferred call that, when run, passes the flag captured at construction to the pull-to-refresh
 * list's setHasMoreData. The same list and value are applied whenever the task executes.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelCommentActivity;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshListView;

public class HasMoreDataRunnable implements Runnable {
    public final PullToRefreshListView listView;
    public final boolean hasMoreData;

    public HasMoreDataRunnable(DiscoveryNovelCommentActivity discoveryNovelCommentActivity, PullToRefreshListView pullToRefreshListView, boolean z) {
        this.listView = pullToRefreshListView;
        this.hasMoreData = z;
    }

    @Override
    public void run() {
        this.listView.setHasMoreData(this.hasMoreData);
    }
}
