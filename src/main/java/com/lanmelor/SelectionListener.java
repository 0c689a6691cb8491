/*
 * Records callback outcomes on a shared TtsPlaybackManager: both callbacks set done, pageReady
 * becomes true after onIndex and false after onRange, and onResult ignores its event.
 */
package com.lanmelor;

public class SelectionListener implements IndexListener {
    public final TtsPlaybackManager state;

    @Override
    public void onRange(int start,int end) {
        state.done = true;
        state.pageReady = false;
    }

    @Override
    public void onIndex(int index) {
        state.done = true;
        state.pageReady = true;
    }

    public SelectionListener(TtsPlaybackManager state) {
        this.state = state;
    }
    public void onResult(com.lanmelor.SelectionEvent arg0) {
    }
}
