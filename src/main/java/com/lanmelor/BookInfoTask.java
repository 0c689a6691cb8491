package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import org.geometerplus.fbreader.book.Book;

public class BookInfoTask extends BaseTask {
    public Book book;

    public BookInfoTask(Context context, String str, Book book, EventDispatcher5 options) {
        super(context, str, options);
        this.book = book;
    }

    /**
     * Ends with code 1 when there is no TTS engine, no result waiter on it, or no book with a novel id.
     * Otherwise it starts building the book info and does not finish the task here.
     */
    @Override
    public void execute() {
        EventBridge engine = ReaderHelper2.getTtsEngine(super.context);
        if (engine == null) {
            finish(1);
            return;
        }
        if (engine.task == null) {
            finish(1);
            return;
        }
        Book book = this.book;
        if (book == null || TextUtils.isEmpty(book.getNovelId())) {
            finish(1);
        } else {
            this.book.createBookInfo();
        }
    }
}
