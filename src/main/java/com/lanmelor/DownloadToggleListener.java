package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * Toggles the selection of the activity's current item and reports the change to the item
 * listener.
 */
public class DownloadToggleListener implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public DownloadToggleListener(NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 500 毫秒内的重复点击直接忽略
        if (AdUtils.isDoubleClick(500L)) {
            return;
        }

        // With no current item, the click does nothing.
        if (NovelDownloadListActivity.getCurrentItem(activity) == null) {
            return;
        }

        if (NovelDownloadListActivity.getCurrentItem(activity).selected) {
            // The flag changes only when a listener exists, so the selection state and the
            // callbacks stay in step. The flag is set before the callback runs.
            if (NovelDownloadListActivity.getItemListener(activity) != null) {
                NovelDownloadListActivity.getCurrentItem(activity).selected = false;
                NovelDownloadListActivity.getItemListener(activity).onUnselected(
                        NovelDownloadListActivity.getCurrentItem(activity).position,
                        NovelDownloadListActivity.getCurrentItem(activity));
            }

        } else {
            if (NovelDownloadListActivity.getItemListener(activity) != null) {
                NovelDownloadListActivity.getCurrentItem(activity).selected = true;
                NovelDownloadListActivity.getItemListener(activity).onSelected(
                        NovelDownloadListActivity.getCurrentItem(activity).position,
                        NovelDownloadListActivity.getCurrentItem(activity));
            }

        }

    }
}
