package com.lanmelor;

import novel.download.list.DownloadListAdapter;

/** Shows on the main thread that a chapter of the download list has been downloaded. */
public class UpdateRunnable implements Runnable {
    public final DownloadListAdapter adapter;
    public final ChapterInfo chapter;

    public UpdateRunnable(DownloadListAdapter adapter, ChapterInfo chapter) {
        this.adapter = adapter;
        this.chapter = chapter;
    }

    @Override
    public void run() {
        adapter.updateGroupStatus(chapter);
        adapter.notifyDataSetChanged();
    }
}
