package com.lanmelor;

/**
 * Written from its callers: the reader's "exit" handler leaves the reader through its bridge's exit
 * (ServiceBridge.startVoicePlay, which offers the book to the host first); without a bridge it
 * closes the reader.
 */

public class DefaultActionTask extends com.lanmelor.BaseTask {
    public DefaultActionTask(app.reader.presenter.ReaderPresenter arg0) {
        super(arg0);
    }

    @Override
    public void run(Object... params) {
        if (target.bridge != null) {
            target.bridge.startVoicePlay();
            return;
        }
        org.geometerplus.android.fbreader.FBReader reader = target.getFBReader();
        if (reader != null) {
            reader.finish();
        }
    }

}
