/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.reward;

import com.aggmoread.sdk.client.AMError;

import java.util.Map;

public interface AMRewardAdInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AMError error);

    void onReward(Map<String, Object> map);

    void onVideoComplete();
}
