/* Stand-in for the Haorui ad SDK (no registry serves it): ads show as a plain view with a close control and report show, click and close as the user acts. */
package cn.haorui.sdk.core.ad.interstitial;

import android.app.Activity;

import cn.haorui.sdk.core.loader.InteractionListener;

public class InterstitialAd {
    public InteractionListener listener;

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /** Shows the plain ad in the foreground activity (see adstandin.PlainAd.trackActivities). */
    public void showAd() {
        Activity activity = adstandin.PlainAd.currentActivity();
        if (activity == null) {
            return;
        }
        adstandin.PlainAd.showFullScreen(activity, "Ad", new adstandin.PlainAd.Events() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onClose() {
            }
        });
    }
}
