/*
 * Receives Sigmob interstitial callbacks for one adapter and forwards each one to that adapter's
 * mediation listeners. Every handler first compares the callback's placement id with the owner's
 * current placement id and drops events that do not match. It then reads the owner's state through
 * its static accessors. A successful load goes either to the bidding result path or to the plain
 * load listener, depending on whether the owner is bidding.
 */
package com.velvovel.crestgain.network.sigmob;

import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;

final class SigmobCMCInterstitialAdapter$2 implements WindNewInterstitialAdListener {
    /**
     * The adapter whose placement id, ad instance and listeners every callback consults; it is set
     * once, by the constructor.
     */
    public final SigmobCMCInterstitialAdapter owner;

    /**
     * Preload events carry no outcome for the mediation layer, so both preload handlers do
     * nothing.
     */
    @Override public final void onInterstitialAdPreLoadSuccess(String s) {
    }

    @Override public final void onInterstitialAdPreLoadFail(String s) {
    }

    @Override public final void onInterstitialAdLoadSuccess(String s) { //广告位ID：placementId
        if (TextUtils.equals(s, SigmobCMCInterstitialAdapter.getPlacementId(owner))) {
            // In bidding mode, the loaded ad's eCPM string is passed on together with the ad, so
            // the bidding listener receives a priced result.
            if (SigmobCMCInterstitialAdapter.isBidding(owner) && SigmobCMCInterstitialAdapter.getInterstitialAd(owner) != null) {
                String price = SigmobCMCInterstitialAdapter.getInterstitialAd(owner).getEcpm();
                SigmobCMCInitManager.onC2SBiddingResultWithCache(price, SigmobCMCInterstitialAdapter.getPlacementId(owner), owner.mBiddingListener, SigmobCMCInterstitialAdapter.getInterstitialAd(owner), null);
            } else if (SigmobCMCInterstitialAdapter.getLoadListener(owner) != null) {
                // getLoadCallback returns the same listener that was null-checked through
                // getLoadListener.
                SigmobCMCInterstitialAdapter.getLoadCallback(owner).onAdCacheLoaded();
            }
        }
    }

    @Override public final void onInterstitialAdLoadError(WindAdError windAdError, String s) { //广告位ID：placementId
        if (TextUtils.equals(s, SigmobCMCInterstitialAdapter.getPlacementId(owner))) {
            // A null error is ignored, so no load failure is reported for it.
            if (windAdError != null) {
                SigmobCMCInterstitialAdapter.forwardLoadError(owner, String.valueOf(windAdError.getErrorCode()), windAdError.toString());
            }
        }
    }

    @Override public final void onInterstitialAdShow(String s) { //广告位ID：placementId
        if (TextUtils.equals(s, SigmobCMCInterstitialAdapter.getPlacementId(owner))) {
            if (SigmobCMCInterstitialAdapter.getShowListener(owner) != null) {
                // One show callback produces two events on the same listener, in this order:
                // impression first, then video start.
                SigmobCMCInterstitialAdapter.getShowEventListener(owner).onInterstitialAdShow();
                SigmobCMCInterstitialAdapter.getVideoStartListener(owner).onInterstitialAdVideoStart();
            }
        }
    }

    @Override public final void onInterstitialAdShowError(WindAdError windAdError, String s) {

        if (TextUtils.equals(s, SigmobCMCInterstitialAdapter.getPlacementId(owner))) {
            if (SigmobCMCInterstitialAdapter.getShowErrorCheckListener(owner) != null) {
                // The numeric error code is passed as its decimal string, and the error's toString
                // is passed as the message.
                SigmobCMCInterstitialAdapter.getShowErrorListener(owner).onInterstitialAdVideoError("" + windAdError.getErrorCode(), windAdError.toString());
            }
        }
    }

    @Override public final void onInterstitialAdClicked(String s) {
        if (TextUtils.equals(s, SigmobCMCInterstitialAdapter.getPlacementId(owner))) {
            if (SigmobCMCInterstitialAdapter.getClickListener(owner) != null) {
                SigmobCMCInterstitialAdapter.getClickEventListener(owner).onInterstitialAdClicked();
            }
        }
    }

    @Override public final void onInterstitialAdClosed(String s) {
        if (TextUtils.equals(s, SigmobCMCInterstitialAdapter.getPlacementId(owner))) {
            if (SigmobCMCInterstitialAdapter.getCloseCheckListener(owner) != null) {
                SigmobCMCInterstitialAdapter.getCloseListener(owner).onInterstitialAdClose();
            }
        }
    }

    public SigmobCMCInterstitialAdapter$2(SigmobCMCInterstitialAdapter cMCSigmobInterstitialAdapter) {
        this.owner = cMCSigmobInterstitialAdapter;
    }
}
