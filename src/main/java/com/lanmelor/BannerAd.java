package com.lanmelor;

import android.app.Activity;
import android.view.View;

/**
 * The ad SDK's banner for one placement: loads through the mediation's banner adapter
 * (BannerAdAdapter, with BannerAdTracker's stats) and reports to a BannerListener.
 */
public class BannerAd {
    private final BannerAdAdapter adapter;

    public BannerAd(Activity activity, String placementId, String position) {
        adapter = new BannerAdAdapter(activity, placementId, position);
    }

    public void setListener(BannerListener listener) {
        adapter.setListener(new BannerAdTracker(listener));
    }

    public void load() {
        adapter.load();
    }

    public View getBannerView() {
        return adapter.getBannerView();
    }

    /** The loaded ad's details, null until the mediation has an ad ready. */
    public AdInfo3 getAdData() {
        return adapter.getAdInfo();
    }

    public void destroy() {
        adapter.destroy();
    }
}
