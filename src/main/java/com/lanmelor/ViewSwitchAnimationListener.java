package com.lanmelor;

import android.view.animation.Animation;

import novel.pay.preview.BatchBuyPanel;

public class ViewSwitchAnimationListener implements Animation.AnimationListener {
    public final BatchBuyPanel owner;

    public ViewSwitchAnimationListener(BatchBuyPanel batchBuyPanel) {
        this.owner = batchBuyPanel;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 0 is View.VISIBLE and 8 is View.GONE. If the detail layer was visible and closing, only
        // it is swapped back for the main layer.
        if (BatchBuyPanel.getDetailLayer(this.owner) == null || BatchBuyPanel.getDetailLayer(this.owner).getVisibility() != 0 || !BatchBuyPanel.isDetailLayerClosing(this.owner)) {
            // With neither layer closing, the animation ends with every layer and the tip view
            // hidden.
            if (BatchBuyPanel.getSecondaryLayer(this.owner) == null || BatchBuyPanel.getSecondaryLayer(this.owner).getVisibility() != 0 || !BatchBuyPanel.isSecondaryLayerClosing(this.owner)) {
                if (BatchBuyPanel.getDetailLayer(this.owner) != null) {
                    BatchBuyPanel.getDetailLayer(this.owner).setVisibility(8);
                }
                if (BatchBuyPanel.getExtraLayer(this.owner) != null) {
                    BatchBuyPanel.getExtraLayer(this.owner).setVisibility(8);
                }
                if (BatchBuyPanel.getSecondaryLayer(this.owner) != null) {
                    BatchBuyPanel.getSecondaryLayer(this.owner).setVisibility(8);
                }
                this.owner.hideTipView();
                return;
            }
            // Closing the secondary layer shows the main layer again and clears its closing flag,
            // so the next end event hides everything.
            if (BatchBuyPanel.getMainLayer(this.owner) != null) {
                BatchBuyPanel.getMainLayer(this.owner).setVisibility(0);
            }
            if (BatchBuyPanel.getSecondaryLayer(this.owner) != null) {
                BatchBuyPanel.getSecondaryLayer(this.owner).setVisibility(8);
            }
            BatchBuyPanel.setSecondaryLayerClosing(this.owner, false);
            return;
        }
        // The detail layer's closing flag is not cleared here.
        if (BatchBuyPanel.getMainLayer(this.owner) != null) {
            BatchBuyPanel.getMainLayer(this.owner).setVisibility(0);
        }
        if (BatchBuyPanel.getDetailLayer(this.owner) != null) {
            BatchBuyPanel.getDetailLayer(this.owner).setVisibility(8);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
