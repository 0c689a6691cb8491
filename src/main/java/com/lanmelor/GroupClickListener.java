/*
 * Handles a tap on the ad container when no separate click views are set. If UnifiedFeedAd's click
 * check passes, the ad listener's onAdClick is posted to the main-thread handler.
 */
package com.lanmelor;

import android.view.View;

import com.alliance.ssp.ad.bean.Material;

public final class GroupClickListener implements View.OnClickListener {
    public final UnifiedFeedAd owner;

    public final Material material;

    public GroupClickListener(UnifiedFeedAd owner, Material material) {
        this.owner = owner;
        this.material = material;
    }

    private void notifyAdClick() {
        UnifiedFeedAd.getAdViewModel(owner).adListener.onAdClick();
    }

    @Override
    public final void onClick(View view) {
        if (!UnifiedFeedAd.isGroupClickable(owner, material, owner.adData)) {
            return;
        }

        // The null checks happen at tap time, and notifyAdClick reads the view model again when
        // the posted task runs.
        if (UnifiedFeedAd.getAdViewModel(owner) != null && UnifiedFeedAd.getAdViewModel(owner).adListener != null) {
            ThreadPools.getInstance().mainHandler.post(() -> notifyAdClick());
        }
    }
}
