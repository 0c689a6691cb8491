/*
 * Runnable holding a VoicePlayManager and an FBReader. When run, it calls one reader method and
 * then passes a CacheFlushTask that wraps this runnable, together with 500L, to another reader
 * method.
 */
package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class VoicePlaybackRunnable extends CacheHolder implements Runnable {
    public final FBReader reader;

    public VoicePlaybackRunnable(VoicePlayManager manager, FBReader reader) {
        // manager is a field inherited from CacheHolder.
        this.manager = manager;
        this.reader = reader;
    }

    @Override
    public void run() {
        this.reader.g1DELƟg1DELཏƟ();
        this.reader.obmBMƺobmBMٿƺ(new CacheFlushTask(this), 500L);
    }
}
