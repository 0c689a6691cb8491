package com.lanmelor;

import app.reader.presenter.ReaderPresenter;

/**
 * Hears the reload of one chapter's content (ReaderPresenter.refreshChapter): 0 (content ready),
 * 5 (sign-in needed) and 6 (not bought) redraw the reader, which shows the chapter or its pay
 * preview; 1 and 4 (load failed) show the data-error toast and redraw the reader, which shows
 * the engine's error page; 3 (cancelled) and the other service
 * codes need nothing here.
 */
public class ChapterRefreshListener implements EventDispatcher5 {
    public final ReaderPresenter presenter;
    /** The page shown when the reload was asked for. */
    public final int pageIndex;

    public ChapterRefreshListener(ReaderPresenter presenter, int pageIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }

    @Override
    public void dispatch(final int what, Object... payload) {
        if (what != 0 && what != 1 && what != 4 && what != 5 && what != 6) {
            return;
        }
        UiScheduler.post(new Runnable() {
            @Override
            public void run() {
                if (what == 0 || what == 5 || what == 6) {
                    presenter.refreshReaderView();
                } else {
                    presenter.notifyError(what);
                    presenter.refreshReaderView();
                }
            }
        });
    }
}
