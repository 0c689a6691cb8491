package com.lanmelor;

import android.view.View;

import com.alliance.ssp.ad.bean.Material;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/**
 * Forwards a click to the ad only when handleClick accepts it; built on a reader widget target
 * instead, it forwards every click to the target's enclosing widget.
 */
public final class ClickListener implements View.OnClickListener {
    public final StreamAdController controller;
    public final Material material;
    public final ZLAndroidWidget.a target;

    public ClickListener(StreamAdController controller, Material material) {
        this.controller = controller;
        this.material = material;
        this.target = null;
    }

    public ClickListener(ZLAndroidWidget.a target) {
        this.controller = null;
        this.material = null;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (target != null) {
            // The clicked view is ignored.
            target.this$0.E5LhuŲE5Lhu॓Ų();
            return;
        }
        boolean clickable = StreamAdController.checkAdClickable(
            controller, material, controller.adData);
        if (clickable
            && StreamAdController.getAdHolder(controller) != null
            && StreamAdController.getAdHolder(controller).callback != null) {
            // The callback is notified on the pool handler, and only when a holder and callback
            // exist.
            ThreadPools.getInstance().mainHandler.post(this::notifyClick);
        }
    }

    private void notifyClick() {
        StreamAdController.getAdHolder(controller).callback.onAdClick();
    }

}
