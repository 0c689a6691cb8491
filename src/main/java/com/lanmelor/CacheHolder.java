package com.lanmelor;

public class CacheHolder {
    /** The voice manager a CacheFlushTask flushes (VoicePlaybackRunnable holds it here). */
    public org.geometerplus.fbreader.fbreader.VoicePlayManager manager;
}
