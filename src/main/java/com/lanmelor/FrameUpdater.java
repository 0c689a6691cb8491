package com.lanmelor;

/**
 * The bottom banner manager under the name its refresh tasks use (RefreshRunnable,
 * HideLayoutTask): BannerAdManager2.getInstance() makes the one manager as a FrameUpdater.
 */
public class FrameUpdater extends com.lanmelor.BannerAdManager2 {
    public static FrameUpdater getInstance() {
        return (FrameUpdater) BannerAdManager2.getInstance();
    }

    /** A banner bitmap is there to draw. */
    public static boolean isAdReady() {
        BannerAdManager2 manager = BannerAdManager2.instance;
        return manager != null && manager.hasAdBitmap();
    }

    /** A new refresh interval waits for the next scheduleRefresh. */
    public static boolean hasPendingRefresh() {
        BannerAdManager2 manager = BannerAdManager2.instance;
        return manager != null && manager.refreshPending;
    }

    /** A refresh tick: the next banner is requested unless one is on its way. */
    public void advance() {
        if (!isAdPending()) {
            requestBannerAd();
        }
    }
}
