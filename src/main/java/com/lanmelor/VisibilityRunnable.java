/*
 * A task that shows or hides the download list activity's network error view, depending on the
 * visible flag given at construction.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class VisibilityRunnable implements Runnable {
    public final NovelDownloadListActivity activity;
    public final boolean visible;

    public VisibilityRunnable(NovelDownloadListActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        // If the activity has no network error view, the task does nothing.
        if (NovelDownloadListActivity.getNetworkErrorView(this.activity) != null) {
            // Hiding uses GONE, so the view also gives up its space in the layout.
            NovelDownloadListActivity.getNetworkErrorView(this.activity).setVisibility(this.visible ? View.VISIBLE : View.GONE);
        }
    }
}
