package com.lanmelor;

import android.util.Log;

import com.hz.ad.sdk.type.HZAdType;

public class NativeExpressAd implements AdListener2, AdInteractionListener {

  public AdListener2 listener;
  public AdInfo3 adInfo;
  public long startTime;
  public String lastClickKey;

  public NativeExpressAd(AdListener2 listener) {
    this.listener = listener;
  }

  public void setAdInfo(AdInfo3 adInfo) {
    this.adInfo = adInfo;
  }

  @Override
  public void onShow(AdInfo3 adInfo) {
    this.adInfo = adInfo;
    if (listener != null) {
      listener.onShow(adInfo);
    }

    // Start time for the click and close durations below.
    startTime = System.currentTimeMillis();
    AdStatUtils.reportAdRequest(
      "nativeExpress", adInfo, "HZ_AD_STAT_NODE_SHOW",
      AdEventManager.getInstance().getRequestTime(),
      AdEventManager.getInstance().getLoadTime(),
      AdEventManager.getInstance().getRenderTime()
    );

    AdStatUtils.reportLegacyShow(
      HZAdType.FEED.indexOf(), adInfo
    );
  }

  @Override
  public void onClick(boolean isAutoClick) {
    // Reports only user clicks, and only once per ad uuid. adInfo must already be set by onShow or
    // setAdInfo.
    if (!isAutoClick && !adInfo.getUuid().equals(lastClickKey)) {
      lastClickKey = adInfo.getUuid();
      // With no recorded show, the start becomes now, so the duration is 0 rather than the whole
      // epoch time.
      if (startTime <= 0) {
        startTime = System.currentTimeMillis();
      }
      long currentTime = System.currentTimeMillis();
      // The numbers here are elapsed, start and now. For example, shown at 1000 and clicked at
      // 4000 sends 3000, 1000, 4000.
      AdStatUtils.reportAdRequest(
        "nativeExpress", adInfo, "HZ_AD_STAT_NODE_CLICK",
        currentTime - startTime, startTime,
        currentTime
      );
    }
    // Runs on every click, including auto clicks and repeats.
    onLoaded();
  }

  @Override
  public void onLoaded() {
    EventTimer.sendEvent(6, "11", new ResultCallback14() {
      @Override
      public void onFail(String msg) {
        Log.d("feed", "event fail ===>" + msg);
      }

      @Override
      public void onSuccess(String data) {
        Log.d("feed", "event success ===>" + data);
      }
    });

    if (listener != null) {
      listener.onLoaded();
    }
  }

  @Override
  public void onError(AdError2 adError) {
    AdEventManager.getInstance().reset();

    if (listener != null) {
      listener.onError(adError);
    }
    // adInfo can be null when the error comes before any show, so empty strings are sent instead.
    final String placementId = adInfo != null ? adInfo.getNetworkPlacementId() : "";
    final String sourceName = (adInfo != null && adInfo.getAdSourceInfo() != null)
      ? adInfo.getAdSourceInfo().getName() : "";
    final String adUrl = adInfo != null ? adInfo.getAdUrl() : "";
    AdStatUtils.reportAdErrorWithUrl("nativeExpress", placementId, sourceName, adUrl, adError);
  }

  @Override
  public void onClose() {
    if (startTime <= 0) {
      startTime = System.currentTimeMillis();
    }
    long currentTime = System.currentTimeMillis();
    AdStatUtils.reportAdRequest(
      "nativeExpress", adInfo,
      "HZ_AD_STAT_NODE_CLOSE",
      currentTime - startTime,
      startTime,
      currentTime);
    if (listener != null) {
      listener.onClose();
    }
  }

  @Override
  public void onSizeChange(float width, float height) {
    AdEventManager.getInstance().reset();
    if (listener != null) {
      listener.onSizeChange(width, height);
    }
  }

}
