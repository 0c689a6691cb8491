/*
 * Forwards a click to the onSecond callback of the listener that AdBannerView.getListener returns
 * for the owning banner, and does nothing when that listener is null.
 */
package com.lanmelor;

import android.view.View;

import app.novel.ad.bottombanner.AdBannerView;

public class ButtonClickListener implements View.OnClickListener {
    public final AdBannerView owner;

    public ButtonClickListener(AdBannerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (AdBannerView.getListener(this.owner) != null) {
            AdBannerView.getListener(this.owner).onSecond();
        }
    }
}
