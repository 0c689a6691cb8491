/*
 * Wraps a splash ad event listener. Each event is passed on to that listener when it is not null,
 * while timings are recorded and statistics are reported for the splash placement. onFetchFinished
 * stores the fetch end time and the load duration, which onAdShow later reports. onAdShow also
 * stores the ad info and starts the display clock that the click, skip and close reports use. Both
 * error callbacks report the ad source identifiers taken from the stored ad info.
 */
package com.lanmelor;

import android.util.Log;

public class SplashAdTracker implements SplashAdEventListener {
    public SplashAdEventListener listener;
    public AdInfo3 adInfo;
    /**
     * Display start in ms. It is 0 until onAdShow; click, skip and close set it to the current
     * time if it is still not positive, which gives a duration of zero.
     */
    public long splashStartTime;
    public long loadDuration;
    public long fetchFinishTime;
    /**
     * Uuid of the last click that was reported, so the same ad's click is counted at most once.
     */
    public String lastUuid;

    public SplashAdTracker(SplashAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEventReport() {
        // The end report is sent whether or not a listener exists; its outcome is only logged.
        AdRequester.reportEnd(6, "4", new ResponseCallback2() {
            @Override
            public void onSuccess(String url) {
                Log.d("adtrace","event success ===>" +url);
            }

            @Override
            public void onFail(String url) {
                Log.d("adtrace","event fail ===>" +url);
            }
        });
        if (listener != null) {
            listener.onEventReport();
        }
    }

    @Override
    public void onFetchFinished(boolean isTimeout) {
        if (listener != null){
            listener.onFetchFinished(isTimeout);
        }
        fetchFinishTime = System.currentTimeMillis();
        // The load duration is the fetch finish time minus the manager's load time; for example
        // 5200 - 5000 = 200 ms.
        loadDuration = fetchFinishTime - AdEventManager.getInstance().getLoadTime();
    }

    @Override
    public void onLoadError(AdError2 error) {
        if (listener != null){
            listener.onLoadError(error);
        }
        // These values stay empty when no ad info has been set or shown yet.
        String AdPlacementId = "";
        String adRequestId = "";
        String networkOutId = "";
        if (adInfo != null) {
            AdPlacementId = adInfo.getNetworkPlacementId();
            if (adInfo.getNetworkType() != null){
                adRequestId = adInfo.getNetworkType().getName();
            }
            networkOutId = adInfo.getAdSourceId();
        }
        AdStatUtils.reportAdSourceError("splash", AdPlacementId, adRequestId, networkOutId, error);
    }

    @Override
    public void onAdShow(AdInfo3 adInfo) {
        this.adInfo = adInfo;
        splashStartTime = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("splash", this.adInfo, "HZ_AD_STAT_NODE_SHOW",  loadDuration,  AdEventManager.getInstance().getLoadTime() ,fetchFinishTime);

        if (listener != null) {
            listener.onAdShow(adInfo);
        }
    }

    @Override
    public void onAdClick(boolean userClick) {
        // Only clicks that are not user clicks are counted, and only the first one for a given
        // uuid. adInfo is dereferenced here, so it must already be set.
        if (!userClick && !adInfo.getUuid().equals(lastUuid)) {
            lastUuid = adInfo.getUuid();
            if (splashStartTime <= 0) {
                splashStartTime = System.currentTimeMillis();
            }
            final long endTime = System.currentTimeMillis();

            AdStatUtils.reportAdRequest("splash", adInfo, "HZ_AD_STAT_NODE_CLICK",  
                                        endTime - splashStartTime,  splashStartTime ,endTime);
        }
        // The event report runs on every click, whether the click was counted or not.
        onEventReport();
    }

    @Override
    public void onShowError(AdError2 error) {
        if (listener != null) {
            listener.onShowError(error);
        }
        String AdPlacementId = "";
        String adRequestId = "";
        String networkOutId = "";
        if (adInfo != null) {
            AdPlacementId = adInfo.getNetworkPlacementId();
            if (adInfo.getNetworkType() != null){
                adRequestId = adInfo.getNetworkType().getName();
            }
            networkOutId = adInfo.getAdSourceId();
        }
        AdStatUtils.reportAdSourceError("splash", AdPlacementId, adRequestId, networkOutId, error);
    }

    @Override
    public void onAdSkip() {
        if (listener != null){
            listener.onAdSkip();
        }

        if (splashStartTime <= 0) {
            splashStartTime = System.currentTimeMillis();
        }

        long nowTime = System.currentTimeMillis();
        // The duration is the current time minus the display start; for example, shown at 1000 and
        // skipped at 4000 gives 3000 ms.
        AdStatUtils.reportAdRequest("splash", adInfo, "HZ_AD_STAT_NODE_SKIP",  nowTime - splashStartTime,  splashStartTime ,nowTime);
    }

    @Override
    public void onAdClose() {
        if (splashStartTime <= 0) {
            splashStartTime = System.currentTimeMillis();
        }
        
        long nowTime = System.currentTimeMillis();
        // Close reports before it notifies the listener, while skip notifies the listener first.
        AdStatUtils.reportAdRequest("splash", adInfo, "HZ_AD_STAT_NODE_CLOSE",  nowTime - splashStartTime,  splashStartTime ,nowTime);

        if (listener != null) {
            listener.onAdClose();
        }
    }

    /**
     * Lets ad info be supplied without a show, so that error and click reports can use it.
     */
    public void setAdInfo(AdInfo3 adInfo) {
        this.adInfo = adInfo;
    }
}
