package com.lanmelor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A parsed animation's timeline (start and end frame, frame rate) and the warnings met while
 * parsing it.
 */
public class Composition {
    public final HashSet<String> warnings = new HashSet<>();
    public float startFrame;
    public float endFrame;
    public float frameRate;

    public void addWarning(String warning) {
        warnings.add(warning);
    }

    public List<String> getWarnings() {
        return new ArrayList<>(warnings);
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    /** The length in milliseconds: the frames at the frame rate. */
    public float getDurationMs() {
        return getDurationFrames() / frameRate * 1000f;
    }
}
