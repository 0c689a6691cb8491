/*
 * Base for reward video ads that keeps the listener for interaction events during playback.
 * Setting the listener is guarded by a lock that every instance shares.
 */
package com.lanmelor;

import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener;

/**
 * 激励视频广告的基类
 * @see com.alliance.ssp.ad.api.reward.SARewardVideoAd
 */

public abstract class AbstractRewardVideoAd extends AdViewBase implements SARewardVideoAd {

    public static final Object lock = new Object();

    // 这是激励视频广告播放期间的互动事件处理监听器
    public SARewardVideoAdInteractionListener interactionListener = null;

    @Override
    public void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener interactionListener) {
        // The lock is static, so setters on all instances share one monitor.
        synchronized (lock) {
            this.interactionListener = interactionListener;
        }
    }
}
