package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.hudong.comment.widget.NovelPayPreviewCommentView;

/** Binds a loaded comment item into its comment view, on the main thread. */
public class ReportRunnable implements Runnable {
    public final CommentClickHandler handler;
    public final ReportItem item;
    public final View container;

    public ReportRunnable(CommentClickHandler handler, ReportItem item, View container) {
        this.handler = handler;
        this.item = item;
        this.container = container;
    }

    @Override
    public void run() {
        if (container instanceof NovelPayPreviewCommentView) {
            ((NovelPayPreviewCommentView) container).bindData(item);
        }
    }
}
