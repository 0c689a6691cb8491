/*
 * Wraps another PresenterContract, reports each video ad event to AdStatUtils under "novelVideo",
 * and forwards the event to the wrapped observer. handleResult stores the ad info and restarts the
 * timer. Later events (play end, click, reward, close, skip) report the time elapsed since then.
 * Error events are forwarded first and then reported, using empty placement and source ids when no
 * ad info is set. onComplete measures the time since AdEventManager's load time, and the next
 * handleResult reports that value with the show node.
 */
package com.lanmelor;

public class NovelVideoAdTracker implements PresenterContract {

    /**
     * Optional wrapped callback. Every forward is skipped when it is null.
     */
    public PresenterContract Observer;
    public AdInfo3 AdInfo3;
    /**
     * Set by handleResult. If an event arrives before handleResult, it is set at that moment, so
     * the reported elapsed time is 0.
     */
    public long startTime;
    /**
     * Measured from AdEventManager's load time to onComplete. It stays 0 until the first
     * onComplete.
     */
    public long playDuration;
    public long lastTime;

    public NovelVideoAdTracker(PresenterContract PresenterContract) {
        this.Observer = PresenterContract;
    }

    @Override
    public void clearSubscriptions() {
        // Example: handleResult at 10000 ms and play end at 25000 ms report a duration of 15000 ms
        // with start 10000 and end 25000.
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("novelVideo", AdInfo3, "HZ_AD_STAT_NODE_PLAY_END", currentTimeMillis - startTime, startTime, currentTimeMillis);
        if (Observer != null) {
            Observer.clearSubscriptions();
        }

    }

    @Override
    public void onClick() {
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("novelVideo", AdInfo3, "HZ_AD_STAT_NODE_CLICK", currentTimeMillis - startTime, startTime, currentTimeMillis);
        if (Observer != null) {
            Observer.onClick();
        }
    }

    @Override
    public void bindObserver(AdError2 error) {
        if (Observer != null) {
            Observer.bindObserver(error);
        }
        // Reported after forwarding, so the observer sees the error even if reporting throws.
        AdStatUtils.reportAdError("novelVideo", AdInfo3 != null ? AdInfo3.getNetworkPlacementId() : "", "novel", AdInfo3 != null ? AdInfo3.getSourceId() : "", error);
    }

    @Override
    public void onReward() {
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("novelVideo", AdInfo3, "HZ_AD_STAT_NODE_PLAY_REWARD", currentTimeMillis - startTime, startTime, currentTimeMillis);
        if (Observer != null) {
            Observer.onReward();
        }
    }

    @Override
    public void onError(AdError2 error) {
        if (Observer != null) {
            Observer.onError(error);
        }
        AdStatUtils.reportAdError("novelVideo", AdInfo3 != null ? AdInfo3.getNetworkPlacementId() : "", "novel", AdInfo3 != null ? AdInfo3.getSourceId() : "", error);
    }

    @Override
    public void onClose() {
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("novelVideo", AdInfo3, "HZ_AD_STAT_NODE_CLOSE", currentTimeMillis - startTime, startTime, currentTimeMillis);
        if (Observer != null) {
            Observer.onClose();
        }
    }

    @Override
    public void showError() {
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        AdStatUtils.reportAdRequest("novelVideo", AdInfo3, "HZ_AD_STAT_NODE_SKIP", currentTimeMillis - startTime, startTime, currentTimeMillis);
        if (Observer != null) {
            Observer.showError();
        }
    }

    @Override
    public void onComplete() {
        if (Observer != null) {
            Observer.onComplete();
        }
        lastTime = System.currentTimeMillis();
        // Example: load time 1000 and completion at 4000 give a playDuration of 3000.
        playDuration = lastTime - AdEventManager.getInstance().getLoadTime();
    }

    @Override
    public void handleResult(AdInfo3 AdInfo3) {
        this.AdInfo3 = AdInfo3;
        // Unlike the other events, which set startTime only when it is unset, this always restarts
        // the timer.
        startTime = System.currentTimeMillis();
        // Sends the duration and end time from the previous onComplete, so before any completion
        // both values are 0.
        AdStatUtils.reportAdRequest("novelVideo", this.AdInfo3, "HZ_AD_STAT_NODE_SHOW", playDuration, AdEventManager.getInstance().getLoadTime(), lastTime);
        if (Observer != null) {
            Observer.handleResult(AdInfo3);
        }
    }

    public void setAdInfo(AdInfo3 AdInfo3) {
        this.AdInfo3 = AdInfo3;
    }
}
