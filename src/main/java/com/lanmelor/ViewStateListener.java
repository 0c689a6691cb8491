package com.lanmelor;

/** The shown banner's day/night listener: a mode change redraws the banner view. */
public class ViewStateListener implements ClickResultCallback {
    public final BannerAdManager manager;

    public ViewStateListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(boolean nightMode) {
        if (manager.bannerView != null) {
            manager.bannerView.invalidate();
        }
    }
}
