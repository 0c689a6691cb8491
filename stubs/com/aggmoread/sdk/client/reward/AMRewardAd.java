/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.reward;

import android.app.Activity;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMBaseAd;

import java.util.HashMap;

/** Shows as a plain full-screen ad; closing it counts as the video watched: reward, complete, close. */
public class AMRewardAd extends AMBaseAd {
    public AMRewardAd(AMAdLoadSlot slot) {
        super(slot);
    }

    public void show(Activity activity, final AMRewardAdInteractionListener listener) {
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
                listener.onReward(new HashMap<String, Object>());
                listener.onVideoComplete();
                listener.onAdClosed();
            }
        });
    }
}
