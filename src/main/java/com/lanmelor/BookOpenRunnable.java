package com.lanmelor;

import app.reader.presenter.ReaderPresenter;

/**
 * Opens the presenter's current book off the main thread (ReaderPresenter.ensureBookOpened starts
 * it on the "openBookRunnable" thread).
 */
public class BookOpenRunnable implements Runnable {
    public final ReaderPresenter presenter;

    public BookOpenRunnable(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.openBook(presenter.currentBook, null, false, false, null);
    }
}
