package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

/**
 * The bookshelf's ad slot: the ad view it holds is put into the tab's ad container when the tab
 * resumes.
 */
public class AdSlotHolder {
    public View adView;

    public void attach(ViewGroup container) {
        if (adView == null || adView.getParent() == container) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }
}
