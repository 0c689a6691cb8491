package com.lanmelor;

import android.app.Activity;

/**
 * A full-screen video ad of one code id: loads and shows through the TopOn full-video adapter and
 * tells its FullScreenListener what happens (as InterstitialAd2 does for interstitials).
 */
public class FullScreenAd {
    public Activity activity;
    public ToponInterstitialAdapter adapter;

    public FullScreenAd(Activity activity, String codeId, String adSpace, int option) {
        this.activity = activity;
        this.adapter = new ToponInterstitialAdapter(activity, codeId, adSpace);
    }

    public FullScreenAd(Activity activity, String codeId) {
        this(activity, codeId, "", 0);
    }

    public void setListener(FullScreenListener listener) {
        if (adapter != null) {
            adapter.setListener(new AdListener(activity, new ListenerRelay(listener)));
        }
    }

    public void load() {
        if (adapter != null) {
            adapter.load();
            AdEventManager.getInstance().setLoadTime(System.currentTimeMillis());
        }
    }

    public void show() {
        if (adapter != null) {
            adapter.show(activity);
        }
    }

    /** The loaded ad ready to show; null when none is. */
    public AdInfo3 getLoadedAd() {
        return adapter != null ? adapter.getAdInfo() : null;
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;
    }

    /** The adapter's events under the full-screen listener's names. */
    public static class ListenerRelay implements RewardListener {
        public final FullScreenListener listener;

        public ListenerRelay(FullScreenListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLoaded() {
            listener.onLoaded();
        }

        @Override
        public void onError(AdError2 adError) {
            listener.onLoadFailed(adError);
        }

        @Override
        public void onShowFailed(AdError2 adError) {
            listener.onShowFailed(adError);
        }

        /** The ad is on screen. */
        @Override
        public void onShown(AdInfo3 adInfo) {
            listener.onLoadSuccess(adInfo);
        }

        @Override
        public void onVideoStart() {
            listener.onStart();
        }

        @Override
        public void onClick() {
            listener.onClick();
        }

        @Override
        public void onComplete() {
            listener.onVideoComplete();
        }

        @Override
        public void onPlayError() {
            listener.onPlayError();
        }

        /** Closed after watchedTime ms. */
        @Override
        public void onColsed(long watchedTime) {
            listener.onClose();
            listener.onCloseTime(watchedTime);
        }
    }
}
