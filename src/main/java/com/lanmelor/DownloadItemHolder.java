/*
 * Base for download-list row holders: subclasses fill the inflated itemView for each position and
 * slot in bindItem.
 */
package com.lanmelor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import novel.download.list.DownloadListAdapter;

public abstract class DownloadItemHolder {
    public NovelDownloadListActivity activity;
    public DownloadListAdapter adapter;
    public final ViewGroup itemView;

    public DownloadItemHolder(NovelDownloadListActivity activityIn, DownloadListAdapter adapterIn, ViewGroup parent,
            int layoutResId, LayoutInflater inflater) {
        this.activity = activityIn;
        this.adapter = adapterIn;
        // Attaching is left false so parent only supplies layout params; the cast needs the
        // layout's root to be a ViewGroup.
        this.itemView = (ViewGroup) inflater.inflate(layoutResId, parent, false);
    }

    public abstract void bindItem(int position, SlotInfo data);
}
