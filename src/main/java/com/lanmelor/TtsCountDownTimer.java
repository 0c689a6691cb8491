package com.lanmelor;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * The TTS sleep timer: ticks every second with the remaining time as "mm:ss", kept in
 * CountdownHolder.countdownText for the player screen. When the time is up, reading is paused and
 * the countdown is reset.
 */
public class TtsCountDownTimer extends CountDownTimer {
    public CountdownListener listener;

    public TtsCountDownTimer(long millisInFuture) {
        super(millisInFuture, 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long leftSecond = millisUntilFinished / 1000L;
        String text = String.format(Locale.US, "%02d:%02d", leftSecond / 60, leftSecond % 60);
        CountdownHolder.countdownText = text;
        if (listener != null) {
            listener.onCountdown(text, leftSecond, false);
        }
    }

    @Override
    public void onFinish() {
        CountdownHolder.countdownText = null;
        CountdownHolder.selectedIndex = 0;
        if (ConfigManager4.isPlaying()) {
            ConfigManager4.pausePlayback();
        }
        if (listener != null) {
            listener.onCountdown(null, 0L, true);
        }
    }
}
