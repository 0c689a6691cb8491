/*
 * Wraps a BannerListener: each callback is forwarded to the wrapped listener when it is not null,
 * and stats are reported alongside. onBannerLoaded records the load time and delay, which
 * onBannerShown reports. onBannerShown also stores the ad info and show time, which the close and
 * click reports use to compute durations. For correct durations, onBannerShown should come before
 * onBannerClosed or onResult. onResult needs adInfo already set, through onBannerShown or
 * setAdInfo.
 */
package com.lanmelor;

import android.util.Log;

import com.hz.ad.sdk.type.HZAdType;

public class BannerAdTracker implements BannerListener, BooleanCallback2 {
    public BannerListener listener;
    public long startTime;
    public AdInfo3 adInfo;
    /**
     * Uuid of the last ad whose click stat was sent; onResult compares against it to skip repeats.
     */
    public String lastUuid;
    public long loadDelay;
    public long loadedTime;

    public BannerAdTracker(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBannerAdFailed(AdError2 error) {
        if (listener != null) {
            listener.onBannerAdFailed(error);
        }
        AdStatUtils.reportAdSourceError("banner", adInfo != null ? adInfo.getNetworkPlacementId() : "",
                adInfo != null && adInfo.getNetworkType() != null ? adInfo.getNetworkType().getName() : "",
                adInfo != null ? adInfo.getAdSourceId() : "", error);
    }

    @Override
    public void onBannerClosed() {
        // With no recorded show, the start becomes now, so the reported duration is 0 rather than
        // the whole epoch time.
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }

        long endTime = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("banner", adInfo, "HZ_AD_STAT_NODE_CLOSE",
                endTime - startTime, startTime, endTime);
        if (listener != null) {
            listener.onBannerClosed();
        }
    }

    @Override
    public void onBannerLoadFailed(AdError2 error) {
        if (listener != null) {
            listener.onBannerLoadFailed(error);
        }

        AdStatUtils.reportAdSourceError("banner", adInfo != null ? adInfo.getNetworkPlacementId() : "",
                adInfo != null && adInfo.getNetworkType() != null ? adInfo.getNetworkType().getName() : "",
                adInfo != null ? adInfo.getAdSourceId() : "", error);
    }

    @Override
    public void onBannerClicked() {
        // Sends a click event with fixed arguments; success or failure is only logged and does not
        // affect the listener call below.
        AdRequester.reportEnd(6, "5", new ResponseCallback2() {
            @Override
            public void onFail(String msg) {
                Log.d("jdoe", "event fail ===>" + msg);
            }

            @Override
            public void onSuccess(String resp) {
                Log.d("jdoe", "event success ===>" + resp);
            }
        });
        if (listener != null) {
            listener.onBannerClicked();
        }
    }

    @Override
    public void onBannerLoaded() {
        if (listener != null) {
            listener.onBannerLoaded();
        }
        loadedTime = System.currentTimeMillis();
        // Measured from the load start recorded in AdEventManager, e.g. started at 1000 ms and
        // loaded at 1800 ms gives 800. It is reported on the next show.
        loadDelay = loadedTime - AdEventManager.getInstance().getLoadTime();
    }

    @Override
    public void onBannerShown(AdInfo3 info) {
        adInfo = info;
        startTime = System.currentTimeMillis();
        // Uses the delay and timestamps saved in onBannerLoaded; if no load was seen, loadDelay
        // and loadedTime are still 0.
        AdStatUtils.reportAdRequest("banner", adInfo, "HZ_AD_STAT_NODE_SHOW",
                loadDelay, AdEventManager.getInstance().getLoadTime(), loadedTime);
        AdStatUtils.reportLegacyShow(HZAdType.BANNER.indexOf(), adInfo);
        if (listener != null) {
            listener.onBannerShown(info);
        }
    }

    @Override
    public void onResult(boolean result) {
        // A false result sends the click stat only once per ad uuid; for example, two clicks on
        // uuid A produce one report.
        if (!result && !adInfo.getUuid().equals(lastUuid)) {
            lastUuid = adInfo.getUuid();
            if (startTime <= 0) {
                startTime = System.currentTimeMillis();
            }

            long endTime = System.currentTimeMillis();
            AdStatUtils.reportAdRequest("banner", adInfo, "HZ_AD_STAT_NODE_CLICK",
                    endTime - startTime, startTime, endTime);
        }

        // Runs whatever the result is, so the click event and the listener call happen on every
        // onResult.
        onBannerClicked();
    }

    public void setAdInfo(AdInfo3 info) {
        adInfo = info;
    }
}
