package com.lanmelor;

/**
 * The voice start that the "start voice" message posts 500 ms after marking playback paused: the
 * read-aloud player's play task (resume, reader view to playing, owner told).
 */

public class DelayedStartTask extends PlayRunnable {
    public DelayedStartTask(com.lanmelor.NovelMessageHandler arg0) {
        super(ConfigManager4.getInstance());
    }

}
