package com.sigmob.windad.newInterstitial;

import android.app.Activity;

import com.sigmob.windad.WindAdError;

import adstandin.PlainAd;

import java.util.Map;

/** Stand-in for the Sigmob ad SDK (com.sigmob.windad): a plain ad that loads at once; see adstandin.PlainAd. */
public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;
    private String currency;
    private int bidFloor;
    private int bidEcpm;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setBidEcpm(int bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    /** The stand-in's price in cents: the bid floor it was given. */
    public String getEcpm() {
        return String.valueOf(bidFloor);
    }

    public void loadAd() {
        PlainAd.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoadSuccess(request.getPlacementId());
            }
        });
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the plain full-screen ad in the foreground activity; none there is a show error. */
    public void show(Map<String, String> options) {
        final String placementId = request.getPlacementId();
        Activity activity = PlainAd.currentActivity();
        if (!ready || activity == null) {
            if (listener != null) {
                listener.onInterstitialAdShowError(new WindAdError(600100, "ad not ready or no activity"), placementId);
            }
            return;
        }
        ready = false;
        PlainAd.showFullScreen(activity, "Interstitial ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onInterstitialAdShow(placementId);
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onInterstitialAdClicked(placementId);
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onInterstitialAdClosed(placementId);
                }
            }
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
