package com.dream.main.info;

import android.content.Context;
import android.view.View;

import com.dream.main.showback.SplashScreenListener;

import adstandin.PlainAd;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public class DreamInfoSplashAd {
    private final DreamInfoAD adInfo;
    private SplashScreenListener listener;

    public DreamInfoSplashAd(DreamInfoAD adInfo) {
        this.adInfo = adInfo;
    }

    public void setSplashScreenListener(SplashScreenListener listener) {
        this.listener = listener;
    }

    public int getEcpm() {
        return 0;
    }

    /** The plain splash view: shown when attached, a tap is a click, close ends it. */
    public View getSplashView(Context context) {
        return PlainAd.inlineView(context, "Splash ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.showStart();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onAdClose();
                    listener.showEnd();
                }
            }
        });
    }
}
