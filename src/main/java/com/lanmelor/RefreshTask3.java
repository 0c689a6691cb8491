/*
 * Timer task that triggers an ad load on its owner when the owner has an ad config, the network is
 * available, no load is in progress for the placement, auto-refresh is on and the refresh interval
 * has elapsed.
 */
package com.lanmelor;

// 广告刷新定时器任务
public class RefreshTask3 implements Runnable {

    @Override
    public void run() {
        if (this.owner.adConfig != null && ReaderUtils2.isNetworkAvailable()) {
            com.lanmelor.RefreshScheduler scheduler = this.owner;
            // Cleared before the loading and interval checks, so the flag resets even when no load
            // follows. It stays set if there is no config or no network.
            scheduler.scheduled = false;
            if (!scheduler.isLoading(scheduler.adConfig.placementId)) {
                long now = System.currentTimeMillis();
                com.lanmelor.RefreshScheduler scheduler2 = this.owner;
                // The difference is in milliseconds. With lastRefreshTime 1000, refreshInterval
                // 30000 and now 31000, diff is 30000, which is not greater than the interval, so
                // no load happens.
                long diff = now - scheduler2.lastRefreshTime;
                if (scheduler2.autoRefresh && diff > scheduler2.refreshInterval) {
                    scheduler2.loadAd();
                }
            }
        }
    }

    public final com.lanmelor.RefreshScheduler owner;

    /**
     * RefreshScheduler定时器任务 - 到达刷新间隔后执行广告请求
     */
    public RefreshTask3(com.lanmelor.RefreshScheduler scheduler) {
        this.owner = scheduler;
    }
}
