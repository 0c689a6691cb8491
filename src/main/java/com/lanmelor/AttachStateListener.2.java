package com.lanmelor;

import android.view.View;

/**
 * Reports ad show and exposure each time the container is attached.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final UnifiedFeedAd owner;

    public AttachStateListener(UnifiedFeedAd owner) {
        this.owner = owner;
    }

    private void notifyAdShow() {
        UnifiedFeedAd.getAdViewModel(owner).adListener.onAdShow();
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (UnifiedFeedAd.getAdViewModel(owner) != null && UnifiedFeedAd.getAdViewModel(owner).adListener != null) {
            // onAdShow is posted only when a listener exists.
            AppRuntime.getInstance().handler.post(() -> notifyAdShow());
        }
        // Exposure is marked and reported on every attach, even without a listener.
        UnifiedFeedAd.onAdExposed(owner);
        UnifiedFeedAd.reportExposure(owner, "", "", owner.adData);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {//ignore
    }

}
