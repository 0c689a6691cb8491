/*
 * Abstract base for full-screen ad callbacks. Its parent takes the load listener, and this class
 * also holds an interstitial event listener and a rewarded-video event listener that callers
 * supply through setters after construction. Subclasses implement the full-screen load and
 * interaction callbacks it declares.
 */
package com.lanmelor;

import com.aggmoread.sdk.client.fullscreen.AMFullScreenAdInteractionListener;
import com.aggmoread.sdk.client.fullscreen.AMFullScreenAdListener;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.velvovel.crestgain.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

public abstract class FullScreenAdAdapter extends LoadListenerAdapter implements AMFullScreenAdListener, AMFullScreenAdInteractionListener {

    /**
     * Both listeners are null until their setters run, so code reading them must allow for null.
     */
    public CustomInterstitialEventListener interstitialListener;
    public CustomRewardedVideoEventListener rewardedVideoListener;

    public void setInterstitialListener(CustomInterstitialEventListener customInterstitialEventListener) {
        this.interstitialListener = customInterstitialEventListener;
    }

    public void setRewardedVideoListener(CustomRewardedVideoEventListener customRewardedVideoEventListener) {
        this.rewardedVideoListener = customRewardedVideoEventListener;
    }

    public FullScreenAdAdapter(CMCCustomLoadListener cMCCustomLoadListener) {
        super(cMCCustomLoadListener);
    }
}
