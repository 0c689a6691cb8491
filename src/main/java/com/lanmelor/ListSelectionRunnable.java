/*
 * Scrolls the detail activity's list view to a stored position, then invalidates the view so it
 * redraws; the caller decides when and on which thread it runs.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class ListSelectionRunnable implements Runnable {
    public final DiscoveryNovelDetailActivity activity;
    public final int position;

    public ListSelectionRunnable(DiscoveryNovelDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        DiscoveryNovelDetailActivity.getListView(activity).setSelection(position);
        DiscoveryNovelDetailActivity.getListView(activity).invalidate();
    }
}
