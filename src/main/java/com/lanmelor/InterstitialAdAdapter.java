package com.lanmelor;

import com.aggmoread.sdk.client.interstitial.AMInterstitialAdInteractionListener;
import com.aggmoread.sdk.client.interstitial.AMInterstitialAdListener;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.interstitial.unitgroup.api.CustomInterstitialEventListener;

/**
 * Interstitial listener adapter: load events go to the load listener, show events to the
 * impression listener set before show.
 */
public abstract class InterstitialAdAdapter extends LoadListenerAdapter implements AMInterstitialAdListener, AMInterstitialAdInteractionListener {
    public CustomInterstitialEventListener impressListener;

    public InterstitialAdAdapter(CMCCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setImpressListener(CustomInterstitialEventListener impressListener) {
        this.impressListener = impressListener;
    }
}
