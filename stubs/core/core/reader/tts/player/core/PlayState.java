package core.core.reader.tts.player.core;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum PlayState {
    REFRESHING, PLAYING, PAUSE, PAUSE_PLAYING, STOP, STOP_WITH_CHAPTER_END;
}
