package com.lanmelor;

/**
 * Posted by {@link VoicePlayStartTask} half a second after the reader call: flushes the owner's
 * voice manager, as {@link CacheFlushTask} does for {@link VoicePlaybackRunnable}.
 */
public class VoicePlayDelayedTask implements Runnable {
    public final VoicePlayStartTask owner;

    public VoicePlayDelayedTask(VoicePlayStartTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.voicePlayManager.flush();
    }
}
