/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.splash;

import android.view.ViewGroup;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMBaseAd;

public class AMSplashAd extends AMBaseAd {
    public AMSplashAd(AMAdLoadSlot slot) {
        super(slot);
    }

    public void showViewGroup(ViewGroup container, final AMSplashAdListener listener) {
        adstandin.PlainAd.showIn(container, title(), new adstandin.PlainAd.Events() {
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
