/*
 * Keeps a small queue of rendered draw ads ready and places them into caller-supplied containers.
 * onCreate or showAd stores the Activity weakly, and tryLoadAd starts loadAd whenever fewer than
 * LOAD_VALVE ads are queued. Each loaded AdView gets a listener in renderAd, and its onScroll
 * callback adds it to mCachedAds and fills any containers still waiting. showAd either places a
 * queued ad at once or records the container in mShownAds until one arrives. An Activity must be
 * stored before any load, since loadAd refuses to run without a live one.
 */
package com.hz.wzsdk.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hz.lib.xutil.common.logger.Logger;
import com.hz.lib.xutil.display.ScreenUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AdError2;
import com.lanmelor.AdInfo3;
import com.lanmelor.AdLoadListener4;
import com.lanmelor.AdView;
import com.lanmelor.AdWrapper;
import com.lanmelor.BlackUserManager;
import com.lanmelor.DrawAdLoader;
import com.lanmelor.HzLogger;
import com.lanmelor.StayTimerController;
import com.lanmelor.TouchListener2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 信息流ad
 */
public enum NativeDrawPreloadAd {

    /**
     * Enum singleton, so the queue, pending slots and loading flag are shared by every caller.
     */
    instance;

    public static final int DEFAULT_WIDTH = 340;
    public static final int DEFAULT_HEIGHT = 112;
    public static final int MAX_HEIGHT = 110;
    /**
     * Refill threshold: with 1 ad queued a load starts, and with 2 or more it is skipped.
     */
    public static final int LOAD_VALVE = 2;
    public static String TAG = "NativeDrawPreloadAd";
    /**
     * Starts at 340 but loadAd overwrites it with the screen width before each request.
     */
    public int expectWidth = DEFAULT_WIDTH;
    public int expectHeight = DEFAULT_HEIGHT;
    public int maxHeight = MAX_HEIGHT;
    public int maxNum = 5;
    /**
     * Held weakly so the singleton does not keep a finished Activity alive.
     */
    private WeakReference<Activity> mActivity;
    private String adLocation;
    private boolean isLoading;
    /**
     * FIFO of rendered ads waiting for a container; showing always takes the oldest.
     */
    private ConcurrentLinkedQueue<AdView> mCachedAds = new ConcurrentLinkedQueue<>();
    /**
     * Containers waiting for an ad, keyed by container hashCode so a repeat showAd for the same
     * container replaces its slot.
     */
    private ConcurrentHashMap<Integer, AdSlot2> mShownAds = new ConcurrentHashMap<>();
    private AdWrapper hzInfoFlowAd;

    /**
     * Synchronized because both showAd and the render callback path can pull from the queue.
     */
    private synchronized void addAdToViewGroup(ViewGroup container) {
        AdView ad = mCachedAds.poll();
        if (ad != null) {
            if (container != null) {
                ad.setPlacementId(adLocation);
                View v = ad.getAdView();
                // A View can have only one parent, so it is detached from any earlier container
                // before addView, which would otherwise throw IllegalStateException.
                container.removeAllViews();
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeAllViews();
                }
                container.setVisibility(View.VISIBLE);
                container.addView(v, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The slot is now filled, so later tryAddAdToViewGroup passes must not offer it
                // another ad.
                mShownAds.remove(container.hashCode());
                Object obj = container.getTag();
                // The tag is the AdCallback that showAd stored on this container.
                if (obj != null) {
                    AdCallback callback = (AdCallback) obj;
                    callback.onShown();
                }
                // Consuming an ad may drop the queue below LOAD_VALVE, so a refill is requested.
                tryLoadAd();
            }
        }
    }

    /**
     * Attaches the lifecycle listener and Activity to a loaded ad; the ad joins the queue only
     * when its onScroll callback fires.
     */
    private void renderAd(final AdView ad) {
        ad.setListener(new TouchListener2() {
            @Override
            public void onTouchEvent(AdInfo3 adInfo) {
                StayTimerController.getInstance().recordInfoShow(adInfo.getNetworkType());
                adInfo.setAdLocation(adLocation);
                View v = ad.getAdView();
                if (v != null) {
                    v.setTag(adInfo);
                    adInfo.setAdLocation(adLocation);
                    // Once placed, the view's parent is the container whose tag holds the caller's
                    // AdCallback.
                    View p = (View) v.getParent();
                    if (p instanceof ViewGroup && p.getTag() instanceof AdCallback) {
                        AdCallback adCallback = (AdCallback) p.getTag();
                        adCallback.onAdReady(adInfo);
                    }
                    AdConfigManager.getInstance().fetchProviderLimit(3);
                }
            }

            @Override
            public void onScroll(float x, float y) {
                HzLogger.debug2(TAG, "广告渲染成功,加入队列");
                // Queued first, then offered straight away to containers that showAd registered
                // while the cache was empty.
                mCachedAds.add(ad);
                tryAddAdToViewGroup();
            }

            @Override
            public void onError(AdError2 error) {
                HzLogger.debug2(TAG, "广告渲染失败");
                if (ad.getAdView() != null) {
                    View p = (View) ad.getAdView().getParent();
                    if (p instanceof ViewGroup && p.getTag() instanceof AdCallback) {
                        AdCallback callback = (AdCallback) p.getTag();
                        callback.onError(error);
                    }
                }
            }

            @Override
            public void onClose() {
                HzLogger.debug2(TAG, "广告点击关闭");
                View v = ad.getAdView();
                if (v != null) {
                    View p = (View) v.getParent();
                    if (p != null) {
                        // Collapses the container to zero size and hides it so the closed ad
                        // leaves no gap.
                        p.getLayoutParams().height = 0;
                        p.getLayoutParams().width = 0;
                        p.setVisibility(View.GONE);
                        if (p.getTag() instanceof AdCallback) {
                            ((AdCallback) p.getTag()).onAdClose();
                        }
                    }
                }
            }

            @Override
            public void onRelease() {

            }
        });
        ad.setActivity(mActivity.get());
    }


    // 判断是否有广告容器填充
    private void tryAddAdToViewGroup() {
        // ConcurrentHashMap iterators are weakly consistent, so addAdToViewGroup removing entries
        // during this loop raises no ConcurrentModificationException.
        Iterator<Map.Entry<Integer, AdSlot2>> it = mShownAds.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, AdSlot2> entry = it.next();
            AdSlot2 slot = entry.getValue();
            if (slot.ad == null) {
                HzLogger.debug2(TAG, "tryAddAdToViewGroup----" + slot.container);
                // Only empty containers are filled; each call pulls one queued ad, and an empty
                // queue leaves the slot waiting.
                if (slot.container != null && slot.container.getChildCount() == 0) {
                    addAdToViewGroup(slot.container);
                }
            }
        }
    }

    /**
     * Returns null while hzInfoFlowAd is unset.
     */
    public AdInfo3 getCacheTopAdInfo() {
        if (hzInfoFlowAd != null) {
            return hzInfoFlowAd.getAdInfo();
        }
        return null;
    }

    /**
     * 广告加载
     */
    public void loadAd() {
        // Guards run in order: user ban, feed limit, global limit, live Activity, a load already
        // running, and a missing draw ID; any of them ends the call without loading.
        if (BlackUserManager.getInstance().isAdBanned()) {
            HzLogger.warnDefault("黑名单禁止展示信息流广告");
            return;
        }
        if (AdConfigManager.getInstance().isFeedLimitAll()) {
            HzLogger.warnDefault("禁止展示信息流广告");
            return;
        }
        if (AdConfigManager.getInstance().isAllLimited()) {
            HzLogger.warnDefault("禁止展示所有广告");
            return;
        }
        if (mActivity == null || mActivity.get() == null || mActivity.get().isDestroyed() || mActivity.get().isFinishing()) {
            Logger.wTag(TAG, "activity无效，不加载广告");
            return;
        }
        if (isLoading) {
            Logger.wTag(TAG, "广告正在加载中...");
            return;
        }
        if (TextUtils.isEmpty(AdConfig.mAdConfigBean.getDrawID())) {
            HzLogger.debug2(TAG, "广告id为空");
            return;
        }
        StayTimerController.getInstance().limitInfoFlow();
        expectWidth = ScreenUtils.getScreenWidth();
        expectHeight = ScreenUtils.getScreenHeight();
        // A new loader is created per request and destroyed in both callbacks.
        final DrawAdLoader loader = new DrawAdLoader(mActivity.get(), AdConfig.mAdConfigBean.getDrawID(), "");
        loader.setSize(expectWidth, expectHeight);
        loader.setListener(new AdLoadListener4() {
            @Override
            public void onAdLoaded(List<AdView> ads) {
                HzLogger.debug2(TAG, "广告加载成功：" + ads.size() + "个draw广告广告");
                for (AdView ad : ads) {
                    renderAd(ad);
                }
                loader.destroy();
                isLoading = false;
                // Counts only ads already queued through onScroll, so ads whose render has not yet
                // been reported do not stop another load.
                if (mCachedAds.size() < LOAD_VALVE) {
                    tryLoadAd();
                }
            }

            @Override
            public void onError(AdError2 error) {
                HzLogger.debug2(TAG, "广告加载失败：" + error.getErrorMsg());
                isLoading = false;
                loader.destroy();
            }
        });
        loader.setMaxWidth(maxNum);
        // Set before load() so a tryLoadAd arriving mid-request returns early at the isLoading
        // check.
        isLoading = true;
        loader.load();
    }

    /**
     * Stores the Activity and starts preloading so ads may already be queued before showAd is
     * called.
     */
    public void onCreate(Activity activity) {
        mActivity = new WeakReference<>(activity);
        Logger.wTag(TAG, "页面创建：" + mActivity.get().getClass().getSimpleName());
        tryLoadAd();
    }

    /**
     * 显示广告
     */
    public void showAd(Activity activity, ViewGroup container, AdCallback cb, String location) {
        // The Activity is replaced even when the checks below reject the call.
        mActivity = new WeakReference<>(activity);
        if (container == null) {
            Logger.wTag(TAG, "展示广告失败：广告容器为null");
            return;
        }

        if (BlackUserManager.getInstance().isAdBanned()) {
            HzLogger.warnDefault("黑名单禁止展示信息流广告");
            return;
        }
        if (AdConfigManager.getInstance().isFeedLimitAll()) {
            HzLogger.warnDefault("禁止展示信息流广告");
            return;
        }
        if (AdConfigManager.getInstance().isAllLimited()) {
            HzLogger.warnDefault("禁止展示所有广告");
            return;
        }
        // An empty location falls back to the configured pop_bottom location.
        if (TextUtils.isEmpty(location)) {
            this.adLocation = ContentConfig.mBaseFinalBean.getHzAdLocation().getPop_bottom();
        } else {
            this.adLocation = location;
        }
        // Stored before any placement so addAdToViewGroup and the render callbacks can find the
        // callback on the container.
        container.setTag(cb);
        // With nothing queued, the container waits as a slot and is filled later from onScroll via
        // tryAddAdToViewGroup.
        if (mCachedAds.size() == 0) {
            AdSlot2 slot = new AdSlot2(container);
            mShownAds.put(container.hashCode(), slot);
            tryLoadAd();
        } else {
            addAdToViewGroup(container);
        }
    }

    public void tryLoadAd() {
        Logger.dTag(TAG, "尝试加载广告");
        if (mCachedAds.size() >= LOAD_VALVE) {
            Logger.dTag(TAG, "广告充足，不需要加载广告");
            return;
        }
        Logger.dTag(TAG, "检测到广告不足，准备加载广告");
        loadAd();
    }

    /**
     * Drops the pending slot so an ad arriving later is not put into a container the caller has
     * discarded.
     */
    public void destroy(ViewGroup container) {
        mShownAds.remove(container.hashCode());
    }

    public int getAdSize() {
        return mCachedAds.size();
    }

    /**
     * onShown fires after placement, onAdReady from the ad's onTouchEvent, onError on render
     * failure, and onAdClose after the container collapses.
     */
    public interface AdCallback {

        void onError(AdError2 error);

        void onAdReady(AdInfo3 AdInfo);

        void onAdClose();

        void onShown();
    }

    /**
     * A container waiting for an ad; slots made by showAd leave ad null, which is what
     * tryAddAdToViewGroup checks for.
     */
    public class AdSlot2 {

        public ViewGroup container;
        public AdView ad;

        public AdSlot2(ViewGroup container) {
            this.container = container;
        }

        public AdSlot2(ViewGroup container, AdView ad) {
            this.container = container;
            this.ad = ad;
        }

    }
}
