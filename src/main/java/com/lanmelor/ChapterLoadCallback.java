package com.lanmelor;

/**
 * The TTS page's answer when a shelf book opened from the shelf has been read: the page leaves
 * its loading state and refreshes.
 */
public class ChapterLoadCallback {
    public final TtsReaderPresenter presenter;

    public ChapterLoadCallback(com.lanmelor.TtsReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLoaded(OnlineBookInfo book) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
        }
        ChapterView.refresh();
    }
}
