/*
 * Handles reader lifecycle events. It binds or releases an ad view by id, tracks the chapter
 * source config when the top index changes, and clears cached ad state held in several singletons
 * on resume and on pause. Resume and pause both reset AdViewManager's view cache and current ad
 * fields. Resume also drops the banner ad info, the retry scheduler and the ad view processor.
 * Pause also resets the catalog, the page ad cache and the novel ad repository.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 阅读器生命周期回调。
 *
 */
public final class ReaderLifecycleCallback extends NoOpCallbackAdapter {

    @Override
    public void onViewEvent(String adId, View view, boolean shouldAttach) {
        if (shouldAttach) {
            AdViewManager.getInstance().bindView(adId, view);
        } else {
            AdViewManager.getInstance().releaseAdView(adId, view);
        }
    }

    @Override
    public void onBoundsChanged(int oldBottom, int oldTop, int newBottom, int newTop) {
        // Only the top value is compared, so a change to the bottom alone does nothing.
        if (newTop != oldTop) {
            CatalogRepository cr = CatalogRepository.INSTANCE;
            AdSourceConfig config = cr.getSourceConfig(newTop);
            // If no config exists for the new top, the previous currentChapter is kept.
            if (config != null) {
                cr.currentChapter = config;
            }
        }
    }

    @Override
    public void onResume(Context context) {
        AdViewManager manager = AdViewManager.getInstance();
        manager.viewCache.clearAll();
        manager.currentAdState = null;
        manager.currentChapterAd = null;

        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        if (bannerAdManager.adInfo != null) {
            bannerAdManager.adInfo = null;
        }

        TimedRetryScheduler reporter = TimedRetryScheduler.instance;
        if (reporter != null) {
            // The timer is cancelled before the static reference is cleared, because clearing the
            // reference alone would not stop the timer.
            if (reporter.timer != null) {
                reporter.timer.cancel();
            }
            TimedRetryScheduler.instance = null;
        }

        ReaderAdViewProcessor.release();
    }

    @Override
    public void onPause(Context context) {
        CatalogRepository cr = CatalogRepository.INSTANCE;
        cr.cache.clear();
        cr.currentChapter = null;
        cr.pendingCatalog = null;
        cr.setCatalogLoading(false);

        ReaderPageState page = ReaderPageState.getInstance();
        ConcurrentHashMap<String, ReaderPageState.AdData> pageMap = page.adCache;
        // The page ad cache may be null. In that case there is nothing to clear.
        if (pageMap != null) {
            pageMap.clear();
        }

        AdViewManager manager = AdViewManager.getInstance();
        manager.viewCache.clearAll();
        manager.currentAdState = null;
        manager.currentChapterAd = null;

        NovelAdRepository repo = NovelAdRepository.INSTANCE;
        repo.clearAll();
        repo.setAdUrlAndPreload(true, "");
    }
}
