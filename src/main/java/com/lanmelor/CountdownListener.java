package com.lanmelor;

/**
 * Told by the TTS sleep timer of the remaining time, as "mm:ss" text and seconds; init is true
 * when the countdown is over and the menu goes back to its default option.
 */
public interface CountdownListener {
    void onCountdown(String text, long leftSecond, boolean init);
}
