package com.lanmelor;

import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface EventAdListener {
    void onAdLoaded();

    void onAdCountdown(long tick);

    void onAdLoadFailed(WZAdError adError);

    void onAdShowFailed(WZAdError adError);

    void onAdShown(WzAdInfo nagivateInfo);

    void onAdClosed();

    void onAdDismissed(long adProgress);

    void onAdClicked();

    void onAdPlayError();
}
