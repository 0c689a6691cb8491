package com.velvovel.crestgain.rewardvideo.api;

import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CMCRewardVideoListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError adError);

    void onRewardedVideoAdPlayStart(CMCAdInfo adInfo);

    void onRewardedVideoAdPlayEnd(CMCAdInfo adInfo);

    void onRewardedVideoAdPlayFailed(AdError adError, CMCAdInfo adInfo);

    void onRewardedVideoAdClosed(CMCAdInfo adInfo);

    void onRewardedVideoAdPlayClicked(CMCAdInfo adInfo);

    void onReward(CMCAdInfo adInfo);
}
