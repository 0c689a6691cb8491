package com.lanmelor;

import app.reader.presenter.ReaderPresenter;

/**
 * The voice-play menu of a reader presenter.
 */
public class VoicePlayMenuController {
    public final ReaderPresenter presenter;

    public VoicePlayMenuController(ReaderPresenter presenter) {
        this.presenter = presenter;
    }
}
