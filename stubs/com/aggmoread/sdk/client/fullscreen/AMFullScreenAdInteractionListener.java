/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.fullscreen;

import com.aggmoread.sdk.client.AMError;

public interface AMFullScreenAdInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onADLeftApplication();

    void onAdVideoCompleted();

    void onAdClosed();

    void onAdError(AMError error);
}
