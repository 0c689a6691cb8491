/*
 * Runnable that invokes a method on the stored FBReader when run; the VoiceBookControllerImpl
 * argument is not stored.
 */
package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;

public class ReaderRunnable implements Runnable {
    public final FBReader reader;

    public ReaderRunnable(VoiceBookControllerImpl voiceBookControllerImpl, FBReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        this.reader.g1DELƟg1DELཏƟ();
    }
}
