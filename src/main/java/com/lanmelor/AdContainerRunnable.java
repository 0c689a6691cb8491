/*
 * Runnable that clears the ad views in the host's ad view container when the host has an ad root
 * view, then resets the ad overlay state with true.
 */
package com.lanmelor;

import android.view.ViewGroup;

public class AdContainerRunnable implements Runnable {
    public final ScreenStateListener owner;

    public AdContainerRunnable(ScreenStateListener screenStateListener) {
        this.owner = screenStateListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.host.adRootView != null) {
            AdUtils.clearAdViews((ViewGroup) this.owner.host.adRootView.findViewById(com.example.novelaarmerge.R.id.ad_view_container));
        }
        // The reset runs even when there is no root view.
        NovelAdOverlayManager.resetAdState(true);
    }
}
