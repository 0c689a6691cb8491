/*
 * Click handler that, on each click, asks NovelFollowManager to show for the captured activity and
 * book, passing false and the showDialog flag given at construction.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.novel.download.BookInfo;

public class ReaderGuideClickListener implements View.OnClickListener {

    public final NovelFloatGuideActivity activity;
    public final boolean showDialog;
    public final BookInfo readerInfo;

    public ReaderGuideClickListener(NovelFloatGuideActivity activity, final BookInfo readerInfo,
                                    final boolean showDialog) {
        this.activity = activity;
        this.readerInfo = readerInfo;
        this.showDialog = showDialog;
    }

    @Override
    public void onClick(View v) {
        NovelFollowManager.getInstance().show(activity, false, readerInfo, showDialog);
    }
}
