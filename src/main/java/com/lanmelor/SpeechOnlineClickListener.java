package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.SpeechControlMenuView;

import app.ad.model2.ReaderManager;

/**
 * 在线听listener
 */
public class SpeechOnlineClickListener implements View.OnClickListener {

    public final SpeechControlMenuView menuView;

    public SpeechOnlineClickListener(SpeechControlMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the menu view reports clicks as blocked.
        if (SpeechControlMenuView.isClickBlocked(menuView)) {
            return;
        }

        // A network type of 0 never switches modes. It only sends event 1 to the reader callback,
        // and nothing happens when no callback is set.
        if (NetworkUtils.getNetworkType(menuView.getContext()) == 0) {
            ReaderCallback readerCallback = ReaderManager.getInstance(menuView.getContext()).readerCallback;
            if (readerCallback != null)
                readerCallback.notifyEvent(1);
        } else {
            // The speech state is reset and the mode views refreshed before switching to "online".
            SpeechControlMenuView.resetSpeechState(menuView);
            SpeechControlMenuView.updateModeViews(menuView);
            SpeechControlMenuView.switchSpeechMode(menuView, "online");
        }
    }
}
