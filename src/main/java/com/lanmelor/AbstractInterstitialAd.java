/*
 * Stores the interaction and video listeners that an interstitial ad registers. The interaction
 * listener is assigned while holding the static lock, so assignments on every instance share one
 * monitor. The video listener is assigned with no locking.
 */
package com.lanmelor;

import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdVideoListener;

public abstract class AbstractInterstitialAd extends AdViewBase implements SAInterstitialAd {
    public static final Object lock = new Object();
    public SAInterstitialAdInteractionListener interactionListener = null;
    public SAInterstitialAdVideoListener videoListener = null;

    public AbstractInterstitialAd() {
    }

    @Override
    public void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener) {
        synchronized(lock) {
            this.interactionListener = listener;
        }
    }

    @Override
    public void setInterstitialAdVideoListener(SAInterstitialAdVideoListener listener) {
        this.videoListener = listener;
    }
}
