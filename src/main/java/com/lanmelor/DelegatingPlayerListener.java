/*
 * Passes index and range changes on to every listener registered on the wrapped TtsManager, after
 * first recording the remaining time with saveLeftTime, whose flag is true only when the code is
 * 102.
 */
package com.lanmelor;

public class DelegatingPlayerListener implements IndexChangeListener {

    public final TtsManager ttsManager;

    public DelegatingPlayerListener(TtsManager ttsManager) {
        this.ttsManager = ttsManager;
    }

    @Override
    public void onRangeChanged(int i, int i2) {
        // Range updates are dropped entirely once the manager is released, while index updates are
        // still saved and forwarded.
        if (!this.ttsManager.released) {
            this.ttsManager.pendingCount = i2;
            this.ttsManager.saveLeftTime(102 == i, i2);
            for (IndexChangeListener indexChangeListener : this.ttsManager.listeners) {
                indexChangeListener.onRangeChanged(i, i2);
            }
        }
    }

    @Override
    public void onIndexChanged(int i) {
        if (102 == i) {
            this.ttsManager.saveLeftTime(true, 0);
        } else {
            this.ttsManager.saveLeftTime(false, 0);
        }
        for (IndexChangeListener indexChangeListener : this.ttsManager.listeners) {
            indexChangeListener.onIndexChanged(i);
        }
    }
}
