/*
 * Runnable that keeps a VoicePlayManager and, when run, passes it to
 * VoicePlayManager.handlePlaybackTask.
 */
package com.lanmelor;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class VoicePlaybackTask implements Runnable {
    public final VoicePlayManager manager;

    public VoicePlaybackTask(VoicePlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        VoicePlayManager.handlePlaybackTask(manager);
    }
}
