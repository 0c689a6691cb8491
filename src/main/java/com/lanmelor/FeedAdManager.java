/*
 * Loads feed ads in batches and places them into containers supplied by callers. showAd first
 * clears the container and checks the ban and limit flags. While the cache is not marked loaded,
 * or is empty, it queues the container in pendingRequests and starts a load only if none is
 * running. When a load returns, the callback shuffles the batch into loadedAds, renders the head
 * ad into each empty queued container, moves each rendered ad to shownAds and clears the queue; on
 * failure it reports the error to every queued listener instead. Once a load leaves exactly
 * maxCount ads cached, later showAd calls take the head ad directly.
 */
package com.lanmelor;

import android.app.Activity;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 信息流广告的加载与展示
 */
public class FeedAdManager {
    public static final int DEFAULT_HEIGHT = 118;
    public static final int DEFAULT_MAX_HEIGHT_DP = 110;
    public static String TAG = "oj2";
    public static final int DEFAULT_WIDTH = 360;
    public AdWrapper nativeExpressAd;
    public String posId;
    /**
     * The constructor overwrites both defaults from the screen width, and showAd overwrites them
     * again when the caller passes a Size; later loads use whatever values the fields hold then.
     */
    public int width = DEFAULT_WIDTH;
    public int height = DEFAULT_HEIGHT;
    /**
     * Converted to pixels in loadFeed before it is passed to the ad wrapper.
     */
    public int maxHeightDp = DEFAULT_MAX_HEIGHT_DP;
    /**
     * Number of ads requested per load, and also the cache size that sets adsLoaded. For example,
     * if 5 arrive and 2 queued containers take one each, 3 remain, so adsLoaded stays false.
     */
    public int maxCount = 5;
    public List<ViewRenderer> loadedAds = new ArrayList<>();
    /**
     * Ads already handed to a container, kept so destroyAll can release them.
     */
    public List<ViewRenderer> shownAds = new ArrayList<>();
    public List<AdContainer> pendingRequests = new ArrayList<>();
    /**
     * When true and the cache is not empty, showAd takes from the cache instead of queuing. onClosed resets it.
     */
    public boolean adsLoaded;
    /**
     * Set by requestAds and cleared by either load callback; showAd starts a load only while this
     * is false.
     */
    public boolean requesting;

    /**
     * Pairs a target view group with an optional listener for one queued or rendering request.
     */
    public class AdContainer {
        public ViewGroup container;
        public FeedAdListener listener;

        public AdContainer(ViewGroup container, FeedAdListener listener) {
            this.container = container;
            this.listener = listener;
        }
    }
    /**
     * Destroys every ad the manager still references, whether shown or cached.
     */
    public void destroyAll() {
        for (ViewRenderer ad : shownAds) {
            ad.destroy();
        }
        for (ViewRenderer ad : loadedAds) {
            ad.destroy();
        }
    }
    /**
     * Callbacks for each container. onLoaded fires on a successful render, before the view is
     * attached. onAdShown fires on impression. onError covers bans, limits, empty or failed loads
     * and render failures.
     */
    public interface FeedAdListener {
        void onLoaded();

        void onAdShown(AdInfo3 adInfo5);

        void onError(AdError2 adError2);
    }


    /**
     * Width is the screen width times widthPercent, truncated, and height is that width times the
     * ratio. For example, 1080 px at 1.0 gives width 1080 and height 420.
     */
    public FeedAdManager(float widthPercent) {
        width = (int) (ScreenUtil.getScreenWidth(XUtil.getContext()) * widthPercent);
        double ratio = 0.3888888888888889;
        height = (int) (width * ratio);
    }

    public final void requestAds(Activity activity, String activationId) {
        loadFeed(activity, activationId);
        requesting = true;
    }

    /**
     * Returns false with no side effects when the ad is null, has no view, or its view already has
     * a parent. True only means rendering started: the view is added to the container later, in
     * onRenderSuccess.
     */
    public final boolean renderAd(final AdContainer container, final ViewRenderer ad) {
        if (ad == null) {
            return false;
        }
        View adView = ad.getView();
        if (adView == null) {
            return false;
        }
        if (adView.getParent() != null) {
            return false;
        }

        ad.setListener(new AdListener2() {
            @Override
            public void onRenderSuccess(float width, float height) {
                HzLogger.debug2(TAG, "onFeedRenderSuccess==>");
                if (container.listener != null) {
                    container.listener.onLoaded();
                }

                View adView = ad.getView();
                // The view is attached and the container made visible only after a successful
                // render; on failure the container stays hidden as showAd left it.
                container.container.addView(adView);
                container.container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderFailed(AdError2 errorInfo5) {
                HzLogger.debug2(TAG, "onFeedRenderFailed==>");
                if (container.listener != null) {
                    container.listener.onError(errorInfo5);
                }
            }

            @Override
            public void onClicked() {
                HzLogger.debug2(TAG, "onFeedClicked==>");
            }

            @Override
            public void onShown(AdInfo3 adMgInfo) {
                StayTimerController.getInstance().recordInfoShow(adMgInfo.getNetworkType());
                HzLogger.debug2(TAG, "onFeedShown==>");
                if (container.listener != null) {
                    container.listener.onAdShown(adMgInfo);
                }

                AdConfigManager.getInstance().fetchProviderLimit(3);
            }

            @Override
            public void onClosed() {
                HzLogger.debug2(TAG, "onFeedClosed==>");
                // Hides the container that holds the closed ad and clears adsLoaded, so the next
                // showAd queues its request and triggers a fresh load.
                View adViewParent = (View) ad.getView().getParent();
                if (adViewParent != null) {
                    adViewParent.setVisibility(View.GONE);
                    adsLoaded = false;
                }
            }
        });
        ad.render();
        return true;
    }

    public final void loadFeed(final Activity activity, String activationId) {
        StayTimerController.getInstance().limitInfoFlow();

        // Each load replaces nativeExpressAd with a new wrapper, so getAdInfo reports on the most
        // recent load.
        nativeExpressAd = new AdWrapper(activity, posId, activationId);
        nativeExpressAd.setAdSize(width, height);
        nativeExpressAd.setMaxHeight(DensityUtils.dpToPx(XUtil.getContext(), maxHeightDp));
        nativeExpressAd.setListener(new DataCallback3() {

            @Override
            public void onViewsLoaded(List<ViewRenderer> ads) {
                HzLogger.debug2(TAG, "onFeedLoaded==>" + (ads == null ? 0 : ads.size()));
                if (ads != null && ads.size() != 0) {
                    Collections.shuffle(ads);
                    loadedAds.addAll(ads);
                }
                HzLogger.debug2(TAG, "onFeedLoaded  mNativeExpressList==>" + loadedAds.size());


                // Queued containers that already have children are skipped with no callback. When
                // the cache is empty, each remaining request gets a "-1" error.
                for (int i = 0; i < pendingRequests.size(); i++) {
                    AdContainer container = pendingRequests.get(i);
                    if (loadedAds.size() == 0) {
                        if (container.listener != null) {
                            container.listener.onError(new AdError2("-1", "没有加载到广告"));
                        }
                        continue;
                    }
                    ViewGroup parent = container.container;
                    if (parent != null) {
                        int childCount = parent.getChildCount();
                        if (childCount < 1) {
                            // An ad moves from the head of loadedAds to shownAds only when
                            // renderAd accepts it; otherwise it stays cached for the next
                            // container.
                            if (renderAd(container, loadedAds.get(0))) {
                                shownAds.add(loadedAds.get(0));
                                loadedAds.remove(0);
                            }
                        }
                    }
                }
                // Clearing here means each queued request is served by at most one load.
                pendingRequests.clear();

                // Equality test: the flag is set only when no queued container consumed an ad from
                // a full batch.
                if (loadedAds.size() == maxCount) {
                    adsLoaded = true;
                }
                requesting = false;
            }

            @Override
            public void onResponse(AdError2 errorInfo5) {
                HzLogger.debug2(TAG, "onFeedLoadFailed==>" + errorInfo5.getErrorMsg());
                // 上报广告加载失败埋点
                DelayPutStatHelper.getInstance().putStatThrottled(
                        DelayPutStatHelper.DelayPutStatMnum.INFO_AD_FAIL.key,
                        DelayPutStatHelper.DelayPutStatMnum.INFO_AD_FAIL.loc
                );

                requesting = false;
                // Every queued listener gets the same load error, and the queue is emptied.
                for (int i = 0; i < pendingRequests.size(); i++) {
                    FeedAdListener listener = pendingRequests.get(i).listener;
                    if (listener != null) {
                        listener.onError(errorInfo5);
                    }
                }
                pendingRequests.clear();
            }

        });
        nativeExpressAd.setAdCount(maxCount);
        nativeExpressAd.load();
    }

    /**
     * Returns early, leaving the container empty and hidden, on any ban or limit, when the request
     * is queued, or when the container already has children or the head ad's view cannot be
     * attached.
     */
    public void showAd(Activity activity, String activationId, ViewGroup container, Size size, FeedAdListener listener) {
        // 用户自定义了size
        if(size != null){
            width = size.getWidth();
            height = size.getHeight();
        }

        // The container is cleared and hidden up front and becomes visible only when an ad view is
        // attached.
        container.removeAllViews();
        container.setVisibility(View.GONE);

        // Each of the three blocking checks reports a "0000" error to the listener and returns
        // before anything is queued or loaded.
        if (BlackUserManager.getInstance().isAdBanned()) {
            HzLogger.warnDefault("黑名单禁止展示信息流广告");
            if (listener != null) {
                listener.onError(new AdError2("0000", "禁止展示广告"));
            }
            return;
        }
        if (AdConfigManager.getInstance().isFeedLimitAll()) {
            HzLogger.warnDefault("禁止展示信息流广告");
            if (listener != null) {
                listener.onError(new AdError2("0000", "禁止展示广告"));
            }
            return;
        }

        if (AdConfigManager.getInstance().isAllLimited()) {
            HzLogger.warnDefault("禁止展示所有广告");
            if (listener != null) {
                listener.onError(new AdError2("0000", "禁止展示广告"));
            }
            return;
        }

        // Until the cache is marked loaded and holds an ad, requests queue and at most one load runs.
        if (!adsLoaded || loadedAds.size() == 0) {
            AdContainer adContainer = new AdContainer(container, listener);
            pendingRequests.add(adContainer);

            if (!requesting) {
                requestAds(activity, activationId);
            }
            return;
        }

        if (loadedAds.size() == 0) {
            return;
        }

        int childCount = container.getChildCount();
        if (childCount >= 1) {
            return;
        }

        ViewRenderer ad = loadedAds.get(0);
        if (ad == null) {
            return;
        }
        View adView = ad.getView();
        if (adView == null) {
            return;
        }
        if (adView.getParent() != null) {
            return;
        }
        // Takes the cached head ad directly and moves it to shownAds once its view is attached.
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        shownAds.add(loadedAds.get(0));
        loadedAds.remove(0);
    }

    /**
     * Null before the first load, because the wrapper is created in loadFeed.
     */
    public AdInfo3 getAdInfo() {
        if (nativeExpressAd != null) {
            return nativeExpressAd.getAdInfo();
        }
        return null;
    }

    /**
     * Uses the current size and passes no listener, so errors and render events go unreported.
     */
    public void showAd(Activity activity, String activationId, ViewGroup container) {
        showAd(activity, activationId, container, null, null);
    }

    public void showAd(Activity activity, String activationId, Size size, ViewGroup container) {
        showAd(activity, activationId, container, size, null);
    }

}
