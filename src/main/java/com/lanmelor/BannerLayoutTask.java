/*
 * Attaches a ShiftPageViewController's list, next-page, header and footer views to its root
 * RelativeLayout, then makes the root visible and raises the shared updatePending flag. Header and
 * footer are each added only when they have no parent. The next-page view is added only when both
 * it and the list are unattached. Every view is read through the controller's static accessors, so
 * the task must run after the controller has built them.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public class BannerLayoutTask implements Runnable {
    public final ShiftPageViewController controller;

    public BannerLayoutTask(ShiftPageViewController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void run() {
        // With no root there is nothing to attach to, so the task exits without changing
        // visibility or the pending flag.
        if(ShiftPageViewController.getRootView(this.controller) == null) {
            return;
        }

        RelativeLayout.LayoutParams params;
        ViewParent bannerParent = ShiftPageViewController.getListView(this.controller).getParent();
        // A parentless list is taken to mean the layout is not built yet. On later runs this whole
        // block is skipped, including hiding the next-page view.
        if(bannerParent == null) {
            // Place the page list between the header and the footer
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The BELOW and ABOVE rules refer to ids that are resolved at layout time, so adding
            // the header and footer after the list still positions it.
            params.addRule(RelativeLayout.BELOW, ShiftPageViewController.getHeaderView(this.controller).getId());
            params.addRule(RelativeLayout.ABOVE, ShiftPageViewController.getFooterView(this.controller).getId());
            ShiftPageViewController.getRootView(this.controller).addView(ShiftPageViewController.getListView(this.controller), params);
            // The next-page view reuses the list's params so it fills the same slot, then starts
            // hidden (GONE).
            ViewParent nextPageParent = ShiftPageViewController.getNextPageView(this.controller).getParent();
            if(nextPageParent == null) {
                ShiftPageViewController.getRootView(this.controller).addView(ShiftPageViewController.getNextPageView(this.controller), params);
            }

            ShiftPageViewController.getNextPageView(this.controller).setVisibility(View.GONE);
        }

        // Header and footer get default params and are checked on their own, so they are attached
        // even when the list already was.
        if(ShiftPageViewController.getHeaderView(this.controller).getParent() == null) {
            ShiftPageViewController.getRootView(this.controller).addView(ShiftPageViewController.getHeaderView(this.controller));
        }

        if(ShiftPageViewController.getFooterView(this.controller).getParent() == null) {
            ShiftPageViewController.getRootView(this.controller).addView(ShiftPageViewController.getFooterView(this.controller));
        }

        // updatePending is static, so it is shared by every controller.
        ShiftPageViewController.getRootView(this.controller).setVisibility(View.VISIBLE);
        ShiftPageViewController.updatePending = true;
    }
}
