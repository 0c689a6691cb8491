/*
 * Runnable that sets the activity's VIP banner button to GONE when hidden is true, so it also
 * takes no layout space, and to VISIBLE otherwise.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class DownloadListVisibilityTask implements Runnable {

    public final NovelDownloadListActivity activity;
    public final boolean hidden;

    public DownloadListVisibilityTask(NovelDownloadListActivity activity, boolean hidden) {
        this.activity = activity;
        this.hidden = hidden;
    }

    @Override
    public void run() {
        NovelDownloadListActivity.getVipBannerButton(activity).setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
