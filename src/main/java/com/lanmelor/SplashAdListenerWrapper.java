package com.lanmelor;

import com.aggmoread.sdk.client.splash.AMSplashAdListener;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.splashad.unitgroup.api.CustomSplashEventListener;

/**
 * Splash listener adapter: load events go to the load listener, show events to the impression
 * listener set before show.
 */
public abstract class SplashAdListenerWrapper extends LoadListenerAdapter implements AMSplashAdListener {
    public CustomSplashEventListener impressionListener;

    public SplashAdListenerWrapper(CMCCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setImpressionListener(CustomSplashEventListener listener) {
        this.impressionListener = listener;
    }
}
