/*
 * Ignores range callbacks and, on every index callback, tells NovelMessenger.getInstance() that
 * TTS is playing.
 */
package com.lanmelor;

public class PreferenceListener implements IndexListener {

    public PreferenceListener(TtsPlaybackManager playback) {
    }

    @Override
    public void onRange(int start, int length) {
    }

    @Override
    public void onIndex(int index) {
        NovelMessenger.getInstance().setTtsPlaying(true);
    }

}
