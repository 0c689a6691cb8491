/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.feedlist;

import com.aggmoread.sdk.client.AMError;

public interface AMExpressInteractionListener {
    void onAdClicked(AMExpressAd ad);

    void onADLeftApplication(AMExpressAd ad);

    void onADOpenOverlay(AMExpressAd ad);

    void onADCloseOverlay(AMExpressAd ad);

    void onAdError(AMError error);

    void onAdClosed(AMExpressAd ad);

    void onRenderSuccess(AMExpressAd ad);

    void onAdExposed(AMExpressAd ad);

    void onRenderFail(AMExpressAd ad);
}
