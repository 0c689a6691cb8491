package com.lanmelor;

/**
 * A voice-playing indicator (a lottie view): plays its animation, or shows its idle frame, in the
 * given theme (0 day, 1 night).
 */
public interface VoiceAnimView {
    void playAnimation(int theme);

    void applyTheme(int theme);
}
