/*
 * Handles a tap on one of the ad's click views. If UnifiedFeedAd's click check passes, the ad
 * listener's onAdClick is posted to the main-thread handler.
 */
package com.lanmelor;

import android.view.View;

import com.alliance.ssp.ad.bean.Material;

public final class ListClickListener implements View.OnClickListener {
    public final UnifiedFeedAd owner;

    public final Material material;

    public ListClickListener(UnifiedFeedAd owner, Material material) {
        this.owner = owner;
        this.material = material;
    }

    private void notifyAdClick() {
        UnifiedFeedAd.getAdViewModel(owner).adListener.onAdClick();
    }

    @Override
    public final void onClick(View view) {
        if (!UnifiedFeedAd.isListClickable(owner, material, owner.adData)) {
            return;
        }

        if (UnifiedFeedAd.getAdViewModel(owner) != null && UnifiedFeedAd.getAdViewModel(owner).adListener != null) {
            // Posting moves the listener call onto the main thread, and the view model is read
            // again when the task runs.
            ThreadPools.getInstance().mainHandler.post(() -> notifyAdClick());
        }
    }
}
