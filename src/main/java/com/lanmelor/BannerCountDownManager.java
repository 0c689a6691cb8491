package com.lanmelor;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The reader banner's reward countdown: the running timer, the time left on it and whether it
 * was paused (the reader pauses it when it goes to the background).
 */
public class BannerCountDownManager {
    public static volatile BannerCountDownManager instance;

    public CountDownTimer countDownTimer;
    public boolean paused;
    public final AtomicLong leftTime = new AtomicLong(0L);

    /**
     * A banner has shown: the next one comes after its time on screen (seconds; 0 at once), which
     * BannerCountdownTask counts down on the main thread.
     */
    public void report(long seconds) {
        new Handler(Looper.getMainLooper()).post(new BannerCountdownTask(this, seconds));
    }

    public static BannerCountDownManager getInstance() {
        if (instance == null) {
            synchronized (BannerCountDownManager.class) {
                if (instance == null) {
                    instance = new BannerCountDownManager();
                }
            }
        }
        return instance;
    }
}
