package com.lanmelor;

/**
 * The read-aloud sleep timer's end: closes the reader the listen screen plays from.
 */
public class DeadlineCallback implements Runnable {
    public final TtsReaderPresenter presenter;

    public DeadlineCallback(TtsReaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.exitReader();
    }
}
