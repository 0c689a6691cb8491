/*
 * Click handler that asks the download list activity to toggle select-all, ignoring clicks that
 * AdUtils flags as double clicks within a 500 ms window.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class DownloadListClickListener2 implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public DownloadListClickListener2(NovelDownloadListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A second tap inside the 500L window returns early, so toggleSelectAll is not run again
        // for it.
        if (AdUtils.isDoubleClick(500L)) {
            return;
        }
        this.activity.toggleSelectAll(true, true);
    }
}
