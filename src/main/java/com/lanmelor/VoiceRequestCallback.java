package com.lanmelor;

import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;

/**
 * The book load a voice request waits on: once the book is loaded the request goes on to fetch
 * its chapter; a failure is reported to the listener like a failed fetch.
 */
public class VoiceRequestCallback implements VoiceFetchCallback {
    public final VoiceBookControllerImpl controller;
    public final int index;
    public final String offset;
    public final IndexListener listener;

    public VoiceRequestCallback(VoiceBookControllerImpl controller, int index, String offset, IndexListener listener) {
        this.controller = controller;
        this.index = index;
        this.offset = offset;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        controller.dataLoaded = true;
        controller.loadVoiceFromRepository(index, offset, listener);
    }

    @Override
    public void onFailure(int errorCode) {
        listener.onRange(errorCode, index);
    }
}
