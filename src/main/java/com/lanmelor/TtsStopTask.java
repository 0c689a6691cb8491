/*
 * Stops voice playback on the presenter's voice play manager when run, and does nothing when the
 * presenter has no manager.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class TtsStopTask implements Runnable {
    public final ReaderPresenter host;

    public TtsStopTask(ReaderPresenter host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The manager is read when the task runs, not when it is created.
        VoicePlayManager manager = host.voicePlayManager;
        if (manager != null)
            manager.GynwYľGynwYشľ();
    }


}
