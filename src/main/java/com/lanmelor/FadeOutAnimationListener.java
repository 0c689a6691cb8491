package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

/** After the first icon fades out (playFadeScaleOut), it leaves the layout. */
public class FadeOutAnimationListener implements Animation.AnimationListener {
    public final AdCampaignManager manager;

    public FadeOutAnimationListener(AdCampaignManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View icon = AdCampaignManager.getFirstIcon(manager);
        if (icon != null) {
            icon.clearAnimation();
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
