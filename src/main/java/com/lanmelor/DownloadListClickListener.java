package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class DownloadListClickListener implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public DownloadListClickListener(NovelDownloadListActivity novelDownloadListActivity) {
        this.activity = novelDownloadListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // No adapter, or an activity that is finishing, means the click does nothing and
        // no UI state changes.
        if (NovelDownloadListActivity.getAdapter(this.activity) == null || this.activity.isFinishing()) {
            return;
        }
        // The error view is hidden and loading is shown before the download starts.
        this.activity.showNetworkError(false);
        this.activity.setShimmerVisible(true);
        NovelDownloadListActivity.getAdapter(this.activity).loadDownloadList();
    }
}
