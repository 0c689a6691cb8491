/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.interstitial;

import android.app.Activity;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMBaseAd;

public class AMInterstitialAd extends AMBaseAd {
    public AMInterstitialAd(AMAdLoadSlot slot) {
        super(slot);
    }

    public void show(Activity activity, final AMInterstitialAdInteractionListener listener) {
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
                listener.onAdClosed();
            }
        });
    }
}
