package com.lanmelor;

import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;

/**
 * Callbacks for one ad's lifecycle: load, info delivery, show, click, close and countdown. Load
 * failures and show failures arrive separately, each with a WZAdError.
 */
public interface AdEventListener {

    /**
     * Called when ad load failed
     * @param error wz ad error
     */
    void onAdLoadFailed(WZAdError error);

    /**
     * Called when ad load successful
     */
    void onAdLoaded();

    /**
     * Called when ad show failed
     * @param error wz ad error
     */
    void onAdShowFailed(WZAdError error);

    /**
     * Called when information delivered
     * @param adInfo WzAdInfo
     */
    void onAdInfoLoaded(WzAdInfo adInfo);

    /**
     * Called when ad showed
     */
    void onAdShown();

    /**
     * Called when ad clicked
     */
    void onAdClicked();

    /**
     * Called when ad closed
     */
    void onAdClosed();

    /**
     * Called on countdown tick
     * @param timeLeft time left
     */
    void onAdTick(long timeLeft);

    /**
     * Called with the countdown value
     * @param countDown countdown value
     */
    void onAdCountdown(long countDown);
}
