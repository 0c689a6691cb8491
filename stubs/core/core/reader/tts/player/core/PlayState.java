package core.core.reader.tts.player.core;

/** Written from its callers. */

public enum PlayState {
    PLAYING, PAUSE_PLAYING, STOP, STOP_WITH_CHAPTER_END;
    public static core.core.reader.tts.player.core.PlayState REFRESHING;
    public static core.core.reader.tts.player.core.PlayState PAUSE;
}
