package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * Shows or hides the download list's loading shimmer; runs on the main thread.
 */
public class ShimmerVisibilityTask implements Runnable {
    public final NovelDownloadListActivity activity;
    public final boolean visible;

    public ShimmerVisibilityTask(NovelDownloadListActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (NovelDownloadListActivity.getShimmerView(activity) != null) {
            NovelDownloadListActivity.getShimmerView(activity).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
