package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * Expands or collapses the group shown in the sticky header (the activity's selectAllState), as
 * the group row's own toggle does.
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

        // With no header group, the click does nothing.
        if (NovelDownloadListActivity.getSelectAllState(activity) == null) {
            return;
        }

        if (NovelDownloadListActivity.getSelectAllState(activity).expanded) {
            // The flag changes only when an adapter exists, so the expanded state and the list
            // stay in step. The flag is set before the adapter is told.
            if (activity.adapter != null) {
                NovelDownloadListActivity.getSelectAllState(activity).expanded = false;
                activity.adapter.removeGroup(
                        NovelDownloadListActivity.getSelectAllState(activity).level,
                        NovelDownloadListActivity.getSelectAllState(activity));
            }

        } else {
            if (activity.adapter != null) {
                NovelDownloadListActivity.getSelectAllState(activity).expanded = true;
                activity.adapter.updateGroup(
                        NovelDownloadListActivity.getSelectAllState(activity).level,
                        NovelDownloadListActivity.getSelectAllState(activity));
            }

        }

    }
}
