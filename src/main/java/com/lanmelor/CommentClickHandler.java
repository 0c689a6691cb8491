/*
 * Handles taps on a book's chapter comments. register and release add and remove this handler with
 * the ServiceLocator2 instance. onCommentClick reports the tap and subscribes a
 * CommentEventHandler to CommentEvent, and loadComments fetches the comment list asynchronously
 * and updates a view.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class CommentClickHandler {
    public String bookId;

    public CommentClickHandler(String bookId) {
        this.bookId = bookId;
    }

    /**
     * 注册当前处理器
     */
    public void register() {
        ServiceLocator2.getInstance().registerHandler(this);
    }

    /**
     * 注销当前处理器
     */
    public void release() {
        ServiceLocator2.getInstance().unregister(this);
    }

    /**
     * Reports using the bookId parameter, which can differ from the field.
     */
    public void onCommentClick(View container, String bookId) {
        StatisticsTracker.reportContentClick(bookId);

        //      打点
        NovelShelfUtils.reportCommonEvent("novel", "click", "readpage", "chapterscomment", null);

        NovelShelfUtils.register(this, CommentEvent.class, new CommentEventHandler(this, container));
    }

    public void loadComments(View view) {
        if (!TextUtils.isEmpty(bookId)) {
            // Cached page keys for this book are sent with the request when present; otherwise the
            // list stays null.
            CommentsResult result = BlurUtils.commentsResults == null ? null : BlurUtils.commentsResults.get(bookId);
            List list = null;
            if (result != null) {
                list = result.pageKeys;
            }

            NetworkTask task = new CommentsListRequest(
                    StatsReporter2.toBookKey(bookId), bookId, list);
            task.callback = new ViewUpdateListener2(this, view);
            task.loadAsync();
        }
    }

    /**
     * Does nothing for a null container; otherwise the report runs through a ReportRunnable posted
     * to the main thread.
     */
    public final void reportItem(final View container, final ReportItem item) {
        if (container != null) {
            NovelShelfUtils.postMain(new ReportRunnable(this, item, container));
        }
    }
}
