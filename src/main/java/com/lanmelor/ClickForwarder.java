/*
 * Receives an event, casts it to ThemeChangeEvent, and asks the bottom banner view to reapply its
 * theme. Any other event type throws ClassCastException.
 */
package com.lanmelor;

import app.novel.ad.bottombanner.BottomBannerAdView;

public class ClickForwarder implements Callback3 {
    public final BottomBannerAdView target;

    public ClickForwarder(BottomBannerAdView target) {
        this.target = target;
    }

    @Override
    public void onEvent(Object event) {
        ThemeChangeEvent themeChangeEvent = (ThemeChangeEvent) event;
        target.applyTheme();
    }
}
