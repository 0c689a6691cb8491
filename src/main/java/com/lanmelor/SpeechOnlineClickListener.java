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

        // Without a network the mode is never switched. The reader callback only shows its "no
        // network, cannot change mode" hint (1), and nothing happens when no callback is set.
        if (ChapterUtils.getNetworkTypeCode(menuView.getContext()) == 0) {
            AdProvider readerCallback = (AdProvider) ReaderManager.getInstance(menuView.getContext()).readerCallback;
            if (readerCallback != null)
                readerCallback.showTtsMessage(1);
        } else {
            // The speech state is reset and the mode views refreshed before switching to "online".
            SpeechControlMenuView.resetSpeechState(menuView);
            SpeechControlMenuView.updateModeViews(menuView);
            SpeechControlMenuView.switchSpeechMode(menuView, "online");
        }
    }
}
