package core.core.reader.tts.player.core;

/** Written from its callers. */

public enum PlayState {
    REFRESHING, PLAYING, PAUSE, PAUSE_PLAYING, STOP, STOP_WITH_CHAPTER_END;
}
