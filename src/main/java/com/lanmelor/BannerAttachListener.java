package com.lanmelor;

import android.view.View;

/**
 * Attach listener of the reader's bottom banner (BannerAdManager's; AttachListener is the stream
 * and splash ads' one): once the banner is on screen the banner refresh cycle starts (startCountDown
 * lets it start once); the day/night listener goes with the banner.
 */
public class BannerAttachListener implements View.OnAttachStateChangeListener {
    public final BannerAdManager manager;
    public final ViewStateListener stateListener;

    public BannerAttachListener(BannerAdManager manager, ViewStateListener stateListener) {
        this.manager = manager;
        this.stateListener = stateListener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        manager.startCountDown(false);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
