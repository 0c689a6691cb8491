/*
 * Declares playback start, pause, stop, reset, prepare and looping controls, plus a listener
 * setter.
 */
package com.lanmelor;

public interface PlaybackControl {
    void prepare();

    void pause();

    void setListener(PlaybackListener playbackListener);

    void setLooping(boolean looping);

    void stop();

    void start();

    void reset();
}
