/*
 * Holds a process-wide reward-video switch, read from default shared preferences when the single
 * instance is built, and decides whether a reward video is due by comparing a counter with an
 * interval. It also creates a main-looper handler and can initialize the reader callback held by
 * ReaderManager.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ad.model2.ReaderManager;
import app.reader.presenter.ReaderPresenter;

public class AdSwitch {
    public boolean rewardVideoEnabled = false;
    public boolean initialized = false;
    public int videoCounter = 0;
    public int rewardVideoInterval = 999;

    public static AdSwitch instance;
    public Handler mainHandler = null;

    /**
     * Preferences are read only when a reader presenter exists; otherwise the switch stays off and
     * the interval stays at 999.
     */
    public AdSwitch() {
        ReaderPresenter presenter = ReaderUtility.getReaderController();
        if (presenter != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(presenter.context);
            rewardVideoInterval = sharedPreferences.getInt("reward_video_interval", 999);
            rewardVideoEnabled = sharedPreferences.getBoolean("reward_video_switch", false);
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void initBookHelper(Context context) {
        if (context != null) {
            Context localOne = context.getApplicationContext();
            BookHelper readerCallback = ReaderManager.getInstance(localOne).readerCallback;
            if (readerCallback != null) {
                readerCallback.initialize(localOne);
            }
        }
    }

    public boolean shouldShowRewardVideo() {
        // Example: enabled with interval 3 and counter 3 returns true and sets the counter to -1,
        // so reaching 3 again takes four increments.
        if (rewardVideoEnabled && videoCounter >= rewardVideoInterval) {
            videoCounter = -1;
            return true;
        }
        return false;
    }

    public static AdSwitch getInstance() {
        if (instance == null) {
            // The second null check inside the lock keeps two racing threads from each building an
            // instance.
            synchronized (AdSwitch.class) {
                if (instance == null) {
                    instance = new AdSwitch();
                }
            }
        }
        return instance;
    }


}
