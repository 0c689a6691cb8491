/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.interstitial;

import com.aggmoread.sdk.client.AMError;

import java.util.List;

public interface AMInterstitialAdListener {
    void onAdLoaded(List<AMInterstitialAd> list);

    void onAdLoadFail(AMError error);

    void onAdVideoCached();
}
