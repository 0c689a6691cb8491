/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.splash;

import com.aggmoread.sdk.client.AMError;

import java.util.List;

public interface AMSplashAdListener {
    void onAdLoaded(List<AMSplashAd> list);

    void onAdLoadFail(AMError error);

    void onAdTick(long millis);

    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AMError error);
}
