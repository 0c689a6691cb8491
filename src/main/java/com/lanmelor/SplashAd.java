package com.lanmelor;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ad SDK's splash for one placement: loads through the mediation's splash adapter
 * (CmcSplashAdapter, with SplashAdTracker's stats) and tells a SplashAdListener what happens.
 */
public class SplashAd {
    private final CmcSplashAdapter adapter;

    public SplashAd(Activity activity, String placementId, String adSpaceId) {
        adapter = new CmcSplashAdapter(activity, placementId, adSpaceId);
    }

    /** defaultConfig: the ad source the mediation uses while it has no config of its own. */
    public SplashAd(Activity activity, String placementId, String adSpaceId, String defaultConfig) {
        adapter = new CmcSplashAdapter(activity, placementId, adSpaceId, defaultConfig);
    }

    public void setListener(final SplashAdListener listener) {
        adapter.setListener(new SplashAdTracker(new SplashAdEventListener() {
            /** Each click, as the tracker hands it on after its stats. */
            @Override
            public void onEventReport() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onFetchFinished(boolean isTimeout) {
                if (listener != null) {
                    listener.onAdLoaded(isTimeout);
                }
            }

            @Override
            public void onLoadError(AdError2 error) {
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }

            @Override
            public void onAdShow(AdInfo3 adInfo) {
                if (listener != null) {
                    listener.onAdSuccess(adInfo);
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdClick(boolean userClick) {
            }

            @Override
            public void onShowError(AdError2 error) {
                if (listener != null) {
                    listener.onAdShowError(error);
                }
            }

            @Override
            public void onAdSkip() {
                if (listener != null) {
                    listener.onAdSkip();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }));
    }

    public void load() {
        adapter.load();
    }

    public boolean isLoaded() {
        return adapter.isLoaded();
    }

    public void show(ViewGroup container) {
        adapter.show(container);
    }

    public AdInfo3 getAdInfo() {
        return adapter.getAdInfo();
    }

    public void destroy() {
        adapter.destroy();
    }
}
