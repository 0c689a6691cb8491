package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Marks the bottom bar as animating while the icon bounce runs. */
public class BounceAnimatorListener extends AnimatorListenerAdapter {
    public final AdCampaignManager manager;

    public BounceAnimatorListener(AdCampaignManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        AdCampaignManager.setAnimating(manager, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AdCampaignManager.setAnimating(manager, false);
    }
}
