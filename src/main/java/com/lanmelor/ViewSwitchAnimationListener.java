/*
 * Animation-end handler for the batch-buy panel that decides which layers stay shown once a
 * transition finishes. It reads and sets the panel's layers and closing flags through
 * BatchBuyPanel's static accessors. It checks the detail layer first, then the secondary layer,
 * and otherwise hides every extra layer.
 */
package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

import novel.pay.preview.BatchBuyPanel;

public class ViewSwitchAnimationListener implements Animation.AnimationListener {
    public final BatchBuyPanel owner;

    public ViewSwitchAnimationListener(BatchBuyPanel batchBuyPanel) {
        this.owner = batchBuyPanel;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If the detail layer was visible and closing, only
        // it is swapped back for the main layer.
        if (BatchBuyPanel.getDetailLayer(this.owner) == null || BatchBuyPanel.getDetailLayer(this.owner).getVisibility() != View.VISIBLE || !BatchBuyPanel.isDetailLayerClosing(this.owner)) {
            // Reached when the detail layer is absent, hidden or not closing; the same test is
            // then made for the secondary layer.
            if (BatchBuyPanel.getSecondaryLayer(this.owner) == null || BatchBuyPanel.getSecondaryLayer(this.owner).getVisibility() != View.VISIBLE || !BatchBuyPanel.isSecondaryLayerClosing(this.owner)) {
                // Neither layer was closing, so the detail, extra and secondary layers are hidden
                // and the tip view dismissed, while the main layer is left as it is.
                if (BatchBuyPanel.getDetailLayer(this.owner) != null) {
                    BatchBuyPanel.getDetailLayer(this.owner).setVisibility(View.GONE);
                }
                if (BatchBuyPanel.getExtraLayer(this.owner) != null) {
                    BatchBuyPanel.getExtraLayer(this.owner).setVisibility(View.GONE);
                }
                if (BatchBuyPanel.getSecondaryLayer(this.owner) != null) {
                    BatchBuyPanel.getSecondaryLayer(this.owner).setVisibility(View.GONE);
                }
                this.owner.hideTipView();
                return;
            }
            if (BatchBuyPanel.getMainLayer(this.owner) != null) {
                BatchBuyPanel.getMainLayer(this.owner).setVisibility(View.VISIBLE);
            }
            if (BatchBuyPanel.getSecondaryLayer(this.owner) != null) {
                BatchBuyPanel.getSecondaryLayer(this.owner).setVisibility(View.GONE);
            }
            // Clearing the flag stops a later animation end from taking this branch again.
            BatchBuyPanel.setSecondaryLayerClosing(this.owner, false);
            return;
        }
        if (BatchBuyPanel.getMainLayer(this.owner) != null) {
            BatchBuyPanel.getMainLayer(this.owner).setVisibility(View.VISIBLE);
        }
        if (BatchBuyPanel.getDetailLayer(this.owner) != null) {
            BatchBuyPanel.getDetailLayer(this.owner).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
