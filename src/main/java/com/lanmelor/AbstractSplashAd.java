/*
 * Base for splash ads that keeps the interaction listener passed in through the SASplashAd
 * interface, assigning it while holding one class-wide lock.
 */
package com.lanmelor;

import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;

public abstract class AbstractSplashAd extends AdViewBase implements SASplashAd {

    public static final Object lock = new Object();

    public SASplashAdInteractionListener interactionListener = null;

    @Override
    public void setSplashAdInteractionListener(SASplashAdInteractionListener sasSplashAdInteractionListener) {
        // The lock is static, so listener writes on every instance serialize against one another.
        synchronized (lock) {
            this.interactionListener = sasSplashAdInteractionListener;
        }
    }
}
