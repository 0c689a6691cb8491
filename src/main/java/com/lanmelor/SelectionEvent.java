package com.lanmelor;

/** Written from its callers. */

public class SelectionEvent {
    /** First and last frame of the animation's timeline, when this describes one. */
    public float startFrame;
    public float endFrame;

    /**
     * Length of the timeline in frames.
     */
    public float getDuration() {
        return endFrame - startFrame;
    }
}
