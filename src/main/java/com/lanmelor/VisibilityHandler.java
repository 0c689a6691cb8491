/*
 * Makes a splash ad's container visible on this handler's looper thread, whatever message arrives.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

/**
 * Any message posted here makes the container visible.
 */
public final class VisibilityHandler extends Handler {
    public final ViewGroup container;
    public final SplashAdImpl splashAd;

    public VisibilityHandler(SplashAdImpl splashAd, Looper looper, ViewGroup container) {
        super(looper);
        this.splashAd = splashAd;
        this.container = container;
    }

    @Override
    public final void handleMessage(Message message) {
        // This matters only when handleMessage is called directly from a thread without a looper,
        // since dispatched messages already run on one.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        super.handleMessage(message);
        // This runs after the base handling, so the message's contents never affect the result.
        this.container.setVisibility(View.VISIBLE);
    }
}
