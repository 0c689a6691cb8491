/*
 * Callback contract for ad lifecycle events, each tagged with an integer ad type.
 */
package com.lanmelor;

import com.hz.wzsdk.core.ad.WzAdInfo;

public interface AdListener3 {
    void onAdClose(int adType);

    void onAdFailed(int adType, String msg);

    void onAdShown(int adType, WzAdInfo adInfo);

    void onReward(int adType);
}
