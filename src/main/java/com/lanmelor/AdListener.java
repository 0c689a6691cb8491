package com.lanmelor;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Relays a reward video adapter's events to the RewardListener of the page that asked for the
 * ad, keeping the ad info the adapter hands over.
 */
public class AdListener {
    public final Activity activity;
    public final RewardListener listener;
    public AdInfo3 adInfo;
    /** When the shown ad began to play (SystemClock.elapsedRealtime); the close reports the time since. */
    public long playStartTime;

    public AdListener(Activity activity, RewardListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setAdInfo(AdInfo3 adInfo) {
        this.adInfo = adInfo;
    }

    public void onAdLoaded() {
        if (listener != null) listener.onLoaded();
    }

    public void onAdError(AdError2 adError) {
        if (listener != null) listener.onError(adError);
    }

    public void onShowError(AdError2 adError) {
        if (listener != null) listener.onShowFailed(adError);
    }

    public void onPlayStart(AdInfo3 adInfo) {
        this.adInfo = adInfo;
        playStartTime = SystemClock.elapsedRealtime();
        if (listener != null) listener.onShown(adInfo);
    }

    public void onAdVideoStart() {
        if (listener != null) listener.onVideoStart();
    }

    /**
     * repeat is true for a further click on the same shown ad; every click is passed on.
     */
    public void onPlayClick(boolean repeat) {
        if (listener != null) listener.onClick();
    }

    public void onPlayEnd() {
        if (listener != null) listener.onComplete();
    }

    public void onPlayFailed() {
        if (listener != null) listener.onPlayError();
    }

    public void onReward(long watchedTime) {
        if (listener != null) listener.onReward(watchedTime);
    }

    /** The adapters pass 0: the watched time is measured here, from the play start to the close. */
    public void onClose(long watchedTime) {
        if (playStartTime > 0) watchedTime = SystemClock.elapsedRealtime() - playStartTime;
        if (listener != null) listener.onColsed(watchedTime);
    }
}
