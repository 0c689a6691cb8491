package com.lanmelor;

import android.content.Context;

import app.reader.presenter.ReaderPresenter;
import org.geometerplus.fbreader.book.Book;

/**
 * Hears the offline catalog load (BookLoader) of the book the presenter opens: 0 (catalog ready)
 * redraws the reader, 1 and 4 (no catalog, saving failed) show the data-error
 * toast (both on the main thread); other codes need nothing.
 */
public class ChapterLoadListener implements EventDispatcher5 {
    public final ReaderPresenter presenter;
    public final Context context;
    public final Book book;
    public final ModelManager modelManager;

    public ChapterLoadListener(ReaderPresenter presenter, Context context, Book book, ModelManager modelManager) {
        this.presenter = presenter;
        this.context = context;
        this.book = book;
        this.modelManager = modelManager;
    }

    @Override
    public void dispatch(final int what, Object... payload) {
        if (what != 0 && what != 1 && what != 4) {
            return;
        }
        UiScheduler.post(new Runnable() {
            @Override
            public void run() {
                if (what == 0) {
                    presenter.refreshReaderView();
                } else {
                    presenter.notifyError(what);
                }
            }
        });
    }
}
