package com.lanmelor;

import android.view.View;

import com.alliance.ssp.ad.bean.Material;

/**
 * Forwards a click to the ad only when handleClick accepts it.
 */
public final class ClickListener implements View.OnClickListener {
    public final StreamAdController controller;
    public final Material material;

    public ClickListener(StreamAdController controller, Material material) {
        this.controller = controller;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        boolean clickable = StreamAdController.checkAdClickable(
            controller, material, controller.adData);
        if (clickable
            && StreamAdController.getAdHolder(controller) != null
            && StreamAdController.getAdHolder(controller).callback != null) {
            // The callback is notified on the pool handler, and only when a holder and callback
            // exist.
            ThreadPools.getInstance().handler.post(this::notifyClick);
        }
    }

    private void notifyClick() {
        StreamAdController.getAdHolder(controller).callback.onAdClick();
    }

}
