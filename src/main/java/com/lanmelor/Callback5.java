package com.lanmelor;

/**
 * The engine's waiter on the host's book provider (ReaderManager.bookProvider): each load task's
 * round asks the provider and waits for its answer (ReaderManager.chapterListener, logEvent).
 */

public class Callback5 extends ResultWaiter {
    /** Asks the provider for a chapter and waits for its answer (resultCode, args). */
    public void start(app.ad.model2.BookInfo book, com.lanmelor.AdConfig4 catalog, com.lanmelor.AdInfo4 chapter, boolean preload) {
        if (callback != null) {
            callback.onChapterReady2(touch(), book, catalog, chapter, preload);
            await();
        }
    }

    public Callback5(com.lanmelor.ResultCallback23 provider) {
        this.callback = provider;
    }

}
