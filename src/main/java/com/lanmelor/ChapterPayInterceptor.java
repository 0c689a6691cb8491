/*
 * An interceptor step run after a chapter purchase. When the book's payState is 0 or 2, it adds
 * the book to the shelf, starts its download and logs an add-novel event. It then asks the pay
 * preview to refresh. It returns the ArgsHolder untouched so the chain goes on.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

import app.novel.bookshelf.NovelBookShelfManager;

public class ChapterPayInterceptor extends AbstractInterceptor {

    public final OnlineBookInfo book;
    public final BuySuccessTask task;

    /**
     * The second argument is kept as book, and the shelf, download and logging calls all read from
     * it.
     */
    public ChapterPayInterceptor(BuySuccessTask task, OnlineBookInfo chapter) {
        this.task = task;
        this.book = chapter;
    }

    @Override
    public ArgsHolder execute(ArgsHolder argsHolder) {
        // Add the bought book to the shelf and log the purchase.
        if (book.payState == 0 || book.payState == 2) {
            NovelBookShelfManager.getInstance(PayPreviewManager.getContext(task.manager)).
                    addDownload(book, true);
            NovelUtility.startDownload(book, "chapter_pay");
            NovelStatsLogger.logAddNovelEvent(
                    "add_novel",
                    "buy",
                    EventFrom.PAY,
                    StringUtils3.concat(new StringBuilder(),
                            book.bookId,
                            ""));

            // The refresh is posted last, after the shelf, download and log steps.
            PayPreviewManager.postRefresh(task.manager);
        }
        // Returned for every payState, so other states pass through with no side effects.
        return argsHolder;
    }
}
