package com.lanmelor;

import android.view.View;

/**
 * Description: Banner Ad API abstraction
 */
public interface BannerAdView2 extends BaseAdApi {
    /**
     * Exposes the banner as a View and takes a single BannerListener for its events.
     */
    View getBannerView();
    void setListener(BannerListener listener);
}
