package com.velvovel.crestgain.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.core.api.CMCSDK;

import adstandin.PlainAd;

import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCRewardVideoAd {
    private final String placementId;
    private CMCRewardVideoListener listener;
    private CMCAdInfo adInfo;
    private Map<String, Object> localExtra;

    public CMCRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(CMCRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * Loads at once: onRewardedVideoAdLoaded follows on the main looper, or onRewardedVideoAdFailed
     * (no fill) when the placement's filter holds the stand-in's network.
     */
    public void load() {
        PlainAd.post(() -> {
            if (!CMCSDK.fills(placementId)) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(new AdError("4001", "no fill", "", "network filtered"));
                }
                return;
            }
            adInfo = new CMCAdInfo(placementId);
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public CMCAdStatusInfo checkAdStatus() {
        return new CMCAdStatusInfo(false, adInfo != null, adInfo);
    }

    /**
     * Shows the plain full-screen ad. Closing it counts as watching it through: the reward and
     * play end are reported, then the close.
     */
    public void show(Activity activity) {
        final CMCAdInfo info = adInfo;
        if (info == null || activity == null) {
            return;
        }
        adInfo = null;
        PlainAd.showFullScreen(activity, "Reward video ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayStart(info);
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayClicked(info);
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onReward(info);
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onRewardedVideoAdClosed(info);
                }
            }
        });
    }
}
