package com.lanmelor;

import com.aggmoread.sdk.client.reward.AMRewardAdInteractionListener;
import com.aggmoread.sdk.client.reward.AMRewardAdListener;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

/**
 * Reward video listener adapter: load events go to the load listener, show and reward events to
 * the rewarded-video listener set before show.
 */
public abstract class RewardAdAdapter extends LoadListenerAdapter implements AMRewardAdListener, AMRewardAdInteractionListener {
    public CustomRewardedVideoEventListener rewardedVideoListener;

    public RewardAdAdapter(CMCCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setImpressionListener(CustomRewardedVideoEventListener listener) {
        this.rewardedVideoListener = listener;
    }
}
