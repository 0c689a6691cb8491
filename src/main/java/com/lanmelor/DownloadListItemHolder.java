package com.lanmelor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import novel.download.list.DownloadListAdapter;

/**
 * The empty row at the bottom of the download list, which keeps the last chapter clear of the
 * bottom bar; it shows no data.
 */
public class DownloadListItemHolder extends DownloadItemHolder {

    public DownloadListItemHolder(NovelDownloadListActivity activity, DownloadListAdapter adapter, ViewGroup parent,
                                  LayoutInflater inflater, int layoutResId) {
        super(activity, adapter, parent, layoutResId, inflater);
    }

    @Override
    public void bindItem(int position, SlotInfo data) {
    }
}
