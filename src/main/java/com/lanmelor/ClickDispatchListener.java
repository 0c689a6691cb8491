package com.lanmelor;

import android.view.View;

import app.novel.ad.bottombanner.AdBannerView;

public class ClickDispatchListener implements View.OnClickListener {
    public final AdBannerView bannerView;

    public ClickDispatchListener(AdBannerView adBannerView) {
        this.bannerView = adBannerView;
    }

    @Override
    public void onClick(View view) {
        // A banner with no click callback does nothing when clicked.
        if (AdBannerView.getClickCallback(this.bannerView) != null) {
            AdBannerView.getClickCallback(this.bannerView).onBannerClick();
        }
    }
}
