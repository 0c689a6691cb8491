/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.fullscreen;

import android.app.Activity;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMBaseAd;

import java.util.HashMap;

/** Shows as a plain full-screen ad; closing it counts as the video played to its end (and the reward given). */
public class AMFullScreenAd extends AMBaseAd {
    public AMFullScreenAd(AMAdLoadSlot slot) {
        super(slot);
    }

    public void show(Activity activity, final AMFullScreenAdInteractionListener listener) {
        adstandin.PlainAd.showFullScreen(activity, title(), new adstandin.PlainAd.Events() {
            @Override
            public void onShow() {
                listener.onAdExposed();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose() {
                listener.onAdVideoCompleted();
                if (slot.rewardConfig != null && slot.rewardConfig.rewardAdListener != null) {
                    slot.rewardConfig.rewardAdListener.onReward(new HashMap<String, Object>());
                }
                listener.onAdClosed();
            }
        });
    }
}
