/*
 * When run, passes the voice play manager held by its VoicePlayReaderTask to two static
 * VoicePlayManager methods, one after the other.
 */
package com.lanmelor;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class PlaybackTask implements Runnable {

    public final VoicePlayReaderTask item;

    public PlaybackTask(VoicePlayReaderTask item) {
        this.item = item;
    }

    @Override
    public void run() {
        VoicePlayManager.nY6UDŘnY6UDࣖŘ(item.voicePlayManager);
        VoicePlayManager.kvH6iņkvH6iਜņ(item.voicePlayManager);
    }
}
