/*
 * Sits between an ad source and an AdListener2, forwarding each callback to the wrapped listener
 * when it is non-null and sending statistics along the way. onShown records startTime, which click
 * and close reports use to measure elapsed time; render callbacks reset AdEventManager timings.
 * onClick needs setAdInfo or onShown first, since it reads adInfo's uuid.
 */
package com.lanmelor;

import android.util.Log;

import com.hz.ad.sdk.type.HZAdType;

public class NativeExpressAd implements AdListener2, AdInteractionListener {

  public AdListener2 listener;
  public AdInfo3 adInfo;
  public long startTime;
  /**
   * Uuid of the last counted click, so repeated manual clicks on the same ad are reported only
   * once.
   */
  public String lastClickKey;

  public NativeExpressAd(AdListener2 listener) {
    this.listener = listener;
  }

  public void setAdInfo(AdInfo3 adInfo) {
    this.adInfo = adInfo;
  }

  @Override
  public void onShown(AdInfo3 adInfo) {
    this.adInfo = adInfo;
    if (listener != null) {
      listener.onShown(adInfo);
    }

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
    if (!isAutoClick && !adInfo.getUuid().equals(lastClickKey)) {
      lastClickKey = adInfo.getUuid();
      // A click before any show has no start time yet; using now makes the duration 0.
      if (startTime <= 0) {
        startTime = System.currentTimeMillis();
      }
      long currentTime = System.currentTimeMillis();
      // Reports elapsed time, then start and end times; e.g. show at 1000 and click at 4000 gives
      // 3000, 1000, 4000.
      AdStatUtils.reportAdRequest(
        "nativeExpress", adInfo, "HZ_AD_STAT_NODE_CLICK",
        currentTime - startTime, startTime,
        currentTime
      );
    }
    // Runs for every click, including auto and repeated ones, so this event and the listener
    // callback are not deduplicated.
    onClicked();
  }

  @Override
  public void onClicked() {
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
      listener.onClicked();
    }
  }

  @Override
  public void onRenderFailed(AdError2 adError) {
    AdEventManager.getInstance().reset();

    if (listener != null) {
      listener.onRenderFailed(adError);
    }
    // Empty strings are used when no adInfo or network type is known, so the error report still
    // goes out.
    final String placementId = adInfo != null ? adInfo.getNetworkPlacementId() : "";
    final String sourceName = (adInfo != null && adInfo.getNetworkType() != null)
      ? adInfo.getNetworkType().getName() : "";
    final String adSourceId = adInfo != null ? adInfo.getAdSourceId() : "";
    AdStatUtils.reportAdSourceError("nativeExpress", placementId, sourceName, adSourceId, adError);
  }

  @Override
  public void onClosed() {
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
      listener.onClosed();
    }
  }

  @Override
  public void onRenderSuccess(float width, float height) {
    AdEventManager.getInstance().reset();
    if (listener != null) {
      listener.onRenderSuccess(width, height);
    }
  }

}
