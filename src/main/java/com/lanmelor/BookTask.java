/*
 * Settles a book load against the result the TTS engine's pending task already holds. execute
 * checks the engine, its task and the book's novel id in turn, and a missing piece marks the
 * shared ModelManager as failed and finishes with 1. Otherwise any registered callback is told of
 * the book's BookInfo and then cleared. The task then finishes with 0 and its first argument when
 * that argument is a BookInfo, and with 1 in every other case.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import org.geometerplus.fbreader.book.Book;

import app.ad.model2.BookInfo;

public class BookTask extends BaseTask {

    public Book book;
    public ModelManager resultHolder;

    public BookTask(Context context, String key, Book book, ModelManager resultHolder, EventDispatcher5 callBackManager) {
        super(context, key, callBackManager);
        this.book = book;
        this.resultHolder = resultHolder;
    }

    @Override
    public void execute() {
        EventBridge engine = ReaderHelper2.getTtsEngine(context);
        if (engine == null) {
            // Each failure path sets loadFailed before it calls finish(1), so the holder and the
            // finish code always agree.
            resultHolder.loadFailed = true;
            finish(1);
            return;
        }

        ResultWaiter taskItem = engine.task;
        if (taskItem == null) {
            resultHolder.loadFailed = true;
            finish(1);
            return;
        }

        if (book == null || TextUtils.isEmpty(book.getNovelId())) {
            resultHolder.loadFailed = true;
            finish(1);
            return;
        }

        BookInfo bookInfo = book.createBookInfo();

        ResultCallback23 callback = taskItem.callback;
        if (callback != null) {
            // The callback is told of this book before the result code is read, so it is reached
            // whether the load then succeeds or fails.
            callback.onCancel(taskItem.touch(), bookInfo);
            taskItem.clearCallback();
        }

        // With status 0, finish(0) is called only when args[0] is a BookInfo, else it fails. Any other status fails.
        if (taskItem.resultCode == 0) {
            Object[] args = taskItem.args;
            if (args != null && args.length > 0) {
                if (args[0] instanceof BookInfo) {
                    finish(0, (BookInfo) args[0]);
                    return;
                }
            }
            resultHolder.loadFailed = true;
            finish(1);
        } else {
            resultHolder.loadFailed = true;
            finish(1);
        }
    }
}
