/*
 * Wraps an interstitial ad listener, forwarding lifecycle events to it while reporting statistics
 * through AdStatUtils. startTime, set at show, gives the elapsed time in the play-end, click,
 * close and skip reports; a report before any show falls back to the current time, so its duration
 * is 0. loadedAt and loadDuration, set on load, feed the show report, and adInfo, from onShown or
 * setAdInfo, tags each report.
 */
package com.lanmelor;

import android.util.Log;

import com.hz.ad.sdk.type.HZAdType;

/**
 * 插屏 Listener
 *
 */
public class InterstitialAdTracker implements ExecutionListener, ResultCallback5 {

    /**
     * May be null; every forward checks it first.
     */
    public ExecutionListener listener;
    public AdInfo3 adInfo;
    public long startTime;
    public long loadDuration;
    /**
     * Epoch milliseconds when loading finished.
     */
    public long loadedAt;
    /**
     * Uuid of the last ad whose click node was reported, so each ad is reported once.
     */
    public String uuid;

    public InterstitialAdTracker(ExecutionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (listener != null) listener.onStart();
        if (startTime <= 0) startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("interstitial", adInfo, "HZ_AD_STAT_NODE_PLAY_END",
                now - startTime, startTime, now);
    }

    @Override
    public void onResult(final boolean value) {
        // adInfo must already be set here. A false value reports the click node only the first
        // time for a given ad uuid, and every call, true or false, then goes through onClick.
        if (!value && !adInfo.getUuid().equals(uuid)) {
            uuid = adInfo.getUuid();
            if (startTime <= 0) startTime = System.currentTimeMillis();
            long now = System.currentTimeMillis();
            AdStatUtils.reportAdRequest("interstitial", adInfo, "HZ_AD_STAT_NODE_CLICK",
                    now - startTime, startTime, now);
        }
        onClick();
    }

    @Override
    public void onLoaded() {
        if (listener != null) listener.onLoaded();
        loadedAt = System.currentTimeMillis();
        // Example: if AdEventManager's load time is 1000 and loading ends at 1800, loadDuration is
        // 800, and the show report later uses 800 with the span 1000 to 1800.
        loadDuration = loadedAt - AdEventManager.getInstance().getLoadTime();
    }

    @Override
    public void onError(AdError2 adError) {
        if (listener != null) listener.onError(adError);
        // A missing adInfo or network type becomes an empty string, so the error is still
        // reported.
        String placementId = adInfo != null ? adInfo.getNetworkPlacementId() : "";
        String source = adInfo != null && adInfo.getNetworkType() != null ? adInfo.getNetworkType().getName() : "";
        String sid = adInfo != null ? adInfo.getAdSourceId() : "";
        AdStatUtils.reportAdSourceError("interstitial", placementId, source, sid, adError);
    }

    @Override
    public void onClose() {
        if (startTime <= 0) startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("interstitial", adInfo, "HZ_AD_STAT_NODE_CLOSE",
                now - startTime, startTime, now);
        if (listener != null) listener.onClose();
    }

    @Override
    public void onClick() {
        // The end report's reply is only logged; the listener is notified either way.
        AdRequester.reportEnd(6, "6", new ResponseCallback2() {
            @Override
            public void onSuccess(String result) {
                Log.d("插屏", "event success ===>" + result);
            }

            @Override
            public void onFail(String error) {
                Log.d("插屏", "event fail ===>" + error);
            }
        });
        if (listener != null) listener.onClick();
    }

    @Override
    public void onSkip() {
        if (startTime <= 0) startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("interstitial", adInfo, "HZ_AD_STAT_NODE_SKIP",
                now - startTime, startTime, now);
        if (listener != null) listener.onSkip();
    }

    @Override
    public void onShown(AdInfo3 adInfo) {
        onShow(adInfo);
    }

    public void onShow(AdInfo3 adInfo) {
        this.adInfo = adInfo;
        // Showing resets startTime, so later elapsed times count from display, not from loading.
        startTime = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("interstitial", this.adInfo, "HZ_AD_STAT_NODE_SHOW",
                loadDuration, AdEventManager.getInstance().getLoadTime(), loadedAt);
        AdStatUtils.reportLegacyShow(HZAdType.INTERSTITIAL.indexOf(), this.adInfo);
        if (listener != null) listener.onShown(adInfo);
    }

    @Override
    public void onCancel(AdError2 adError) {
        if (listener != null) listener.onCancel(adError);
        String placementId = adInfo != null ? adInfo.getNetworkPlacementId() : "";
        String source = adInfo != null && adInfo.getNetworkType() != null ? adInfo.getNetworkType().getName() : "";
        String sid = adInfo != null ? adInfo.getAdSourceId() : "";
        AdStatUtils.reportAdSourceError("interstitial", placementId, source, sid, adError);
    }

    public void setAdInfo(AdInfo3 adInfo) {
        this.adInfo = adInfo;
    }

}
