package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import org.geometerplus.fbreader.book.Book;

/**
 * Hears the online catalog open (BookOpenTask) of the book the presenter opens: 0 (catalog
 * stored in the ModelManager) redraws the reader, 1 and 4 (no catalog, catalog
 * not kept) show the data-error toast; 3 (cancelled) needs nothing.
 */
public class OnlineLoadListener implements EventDispatcher5 {
    public final ReaderPresenter presenter;
    public final Book book;
    public final ModelManager modelManager;
    public final EventBridge bridge;

    public OnlineLoadListener(ReaderPresenter presenter, Book book, ModelManager modelManager, EventBridge bridge) {
        this.presenter = presenter;
        this.book = book;
        this.modelManager = modelManager;
        this.bridge = bridge;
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
