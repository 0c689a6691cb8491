package com.lanmelor;

import android.view.View;

import novel.download.list.DownloadListAdapter;

public class PreviousClickListener implements View.OnClickListener {

    public final DownloadIntervalCell holder;

    public PreviousClickListener(DownloadIntervalCell holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ItemGroup group = holder.item;
        DownloadListAdapter adapter = holder.adapter;
        // Flips the group's expanded flag. Unchecking removes the group and checking updates it.
        // With a null adapter nothing changes, not even the flag.
        if (group.expanded) {
            if (adapter != null) {
                group.expanded = false;
                adapter.removeGroup(group.level, group);
            }
        } else {
            if (adapter != null) {
                group.expanded = true;
                adapter.updateGroup(group.level, group);
            }
        }
    }

}
