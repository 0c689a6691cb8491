/*
 * Reapplies the theme to the held ReaderOperateBannerView whenever an event arrives.
 */
package com.lanmelor;

import com.baidu.searchbox.story.ad.ReaderOperateBannerView;

public class BannerCallback implements Callback3 {
    public final ReaderOperateBannerView view;

    public BannerCallback(ReaderOperateBannerView bannerView) {
        this.view = bannerView;
    }

    @Override
    public void onEvent(Object obj) {
        // The event is expected to be a ThemeChangeEvent. Any other type throws ClassCastException
        // before the theme is applied.
        ThemeChangeEvent event = (ThemeChangeEvent) obj;
        ReaderOperateBannerView.applyTheme(this.view);
    }
}
