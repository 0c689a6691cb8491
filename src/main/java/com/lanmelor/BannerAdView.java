/*
 * Exposes a banner ad's Android View and accepts a BannerAdTracker listener.
 */
package com.lanmelor;

import android.view.View;

public interface BannerAdView extends BaseAdApi {
    View getBannerView();

    void setListener(BannerAdTracker listener);
}
