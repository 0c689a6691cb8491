/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.banner;

import com.aggmoread.sdk.client.AMError;

public interface AMBannerAdInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onADOpenOverlay();

    void onADCloseOverlay();

    void onADLeftApplication();

    void onAdError(AMError error);
}
