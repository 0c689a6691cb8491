package com.lanmelor;

import ad.ad.download.core.model.ad.state.DownloadState;

/**
 * Runnable that tells each of the popup's listeners the new download state and progress.
 */
public class StateNotifyRunnable implements Runnable {
    public final Popup popup;
    public final DownloadState state;
    public final int progress;

    public StateNotifyRunnable(Popup popup, DownloadState state, int progress) {
        this.popup = popup;
        this.state = state;
        this.progress = progress;
    }

    @Override
    public void run() {
        for (ItemSelectionListener listener : popup.listeners) {
            listener.onItemSelected(state, progress);
        }
    }
}
