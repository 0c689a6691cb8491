package com.lanmelor;

import android.widget.AbsListView;

/**
 * Keeps the tracker's pendingScroll flag: set while the list scrolls, cleared when it rests.
 */
public class ListScrollListener implements AbsListView.OnScrollListener {
    public final ListViewScrollTracker tracker;

    public ListScrollListener(ListViewScrollTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        tracker.pendingScroll = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
