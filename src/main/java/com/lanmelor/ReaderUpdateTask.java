/*
 * Runnable bound to one FBReader at construction; the presenter is not stored but looked up again
 * on every run.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import org.geometerplus.android.fbreader.FBReader;

/**
 * 取出阅读器的 presenter，非空时交回阅读器处理
 */
public class ReaderUpdateTask implements Runnable {

    public final FBReader reader;

    public ReaderUpdateTask(FBReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        ReaderPresenter readerPresenter = FBReader.getPresenter(reader);
        // When getPresenter returns null, the run does nothing.
        if (readerPresenter != null) {
            FBReader.applyPresenter(reader, readerPresenter);
        }
    }
}
