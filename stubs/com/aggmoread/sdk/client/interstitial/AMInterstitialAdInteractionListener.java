/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.interstitial;

import com.aggmoread.sdk.client.AMError;

public interface AMInterstitialAdInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onADLeftApplication();

    void onAdVideoCompleted();

    void onAdClosed();

    void onAdError(AMError error);
}
