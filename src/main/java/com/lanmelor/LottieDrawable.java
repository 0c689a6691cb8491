package com.lanmelor;

/**
 * The animation drawable, handed on to Lottie's own drawable.
 */
public class LottieDrawable extends com.airbnb.lottie.LottieDrawable {
    /**
     * Plays the frames from {@code from} to {@code to}.
     */
    public void playRange(int from, int to) {
        setMinAndMaxFrame(from, to);
        playAnimation();
    }
}
