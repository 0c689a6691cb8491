package com.lanmelor;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Maps animation time onto the frame index of an AnimationDrawable whose frames last different
 * times, so an animator over the index shows each frame for its own duration.
 */
public class FrameInterpolator implements TimeInterpolator {
    public int[] frameTimes;
    public int frameCount;
    public int duration;

    public FrameInterpolator(AnimationDrawable drawable, boolean reversed) {
        updateFrames(drawable, reversed);
    }

    /**
     * Reads the frame durations (last frame first when reversed) and returns their total.
     */
    public int updateFrames(AnimationDrawable drawable, boolean reversed) {
        int count = drawable.getNumberOfFrames();
        frameCount = count;
        if (frameTimes == null || frameTimes.length < count) {
            frameTimes = new int[count];
        }
        int total = 0;
        for (int i = 0; i < count; i++) {
            int frameTime = drawable.getDuration(reversed ? (count - i - 1) : i);
            frameTimes[i] = frameTime;
            total += frameTime;
        }
        duration = total;
        return total;
    }

    @Override
    public float getInterpolation(float input) {
        int elapsed = (int) (input * duration + 0.5f);
        int count = frameCount;
        int remaining = elapsed;
        int i = 0;
        while (i < count && remaining >= frameTimes[i]) {
            remaining -= frameTimes[i];
            i++;
        }
        float frameElapsed = i < count ? remaining / (float) duration : 0;
        return i / (float) count + frameElapsed;
    }
}
