package com.lanmelor;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

/**
 * The overlay dialog that AdController and MixAdController show on top of a playing reward or
 * interstitial ad and dismiss when that ad closes or fails. It holds a banner of the given ad
 * location; type is the overlay mode the callers pick (0: the cached flow ad is of the same
 * network, or none is cached; 1: another network).
 */
public class AdShowState extends Dialog {

    public Activity activity;
    public int type;
    public String adLocation;

    public AdShowState(Activity activity, int type, String adLocation) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.adLocation = adLocation;
    }

    @Override
    public void show() {
        super.show();
        FrameLayout container = new FrameLayout(activity);
        setContentView(container);
        AdManager.getInstance().showDefaultBannerAd(activity, container, adLocation);
    }
}
