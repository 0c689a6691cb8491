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
        // The close control: a banner with no listener does nothing when it is clicked.
        if (AdBannerView.getListener(this.bannerView) != null) {
            AdBannerView.getListener(this.bannerView).onFirst();
        }
    }
}
