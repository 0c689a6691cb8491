/*
 * Keeps an app-wide pool of pre-rendered native feed ads and hands them out to view containers.
 * loadAd requests a batch through an AdWrapper and renders each returned renderer. Only renderers
 * that report render success join the cached queue. From there they go to containers that
 * registered in showAd while the queue was empty, or straight to a container that asks while ads
 * are waiting. Each placement or request refills the queue while it holds fewer than LOAD_VALVE
 * ads, and onCreate must supply a live activity before any load can run.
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
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.lanmelor.AdError2;
import com.lanmelor.AdInfo3;
import com.lanmelor.AdListener2;
import com.lanmelor.StayTimerController;
import com.lanmelor.AdWrapper;
import com.lanmelor.BlackUserManager;
import com.lanmelor.DataCallback3;
import com.lanmelor.DensityUtils;
import com.lanmelor.HzLogger;
import com.lanmelor.AdConfigManager;
import com.lanmelor.ViewRenderer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The single enum constant makes one shared pool, so cached ads, registered containers and the
 * loading flag are shared by every page that uses it.
 */
public enum NativeExpressPrelaodAd {

    instance;

    /**
     * Held weakly so the long-lived singleton does not keep a finished activity alive; loadAd
     * refuses to load while it is null, cleared, destroyed or finishing.
     */
    private WeakReference<Activity> mActivity;
    public static String TAG = "NativeExpressPrelaodAd";

    /**
     * Overwritten in pixels by each loadAd that gets past its checks, so these defaults only stand
     * before the first such load.
     */
    public int expectWidth = DEFAULT_WIDTH;
    public int expectHeight = DEFAULT_HEIGHT;
    /**
     * Given in dp; loadAd converts it to pixels before passing it to the wrapper.
     */
    public int maxHeight = MAX_HEIGHT;
    /**
     * Number of ads requested from the wrapper per load.
     */
    public int maxNum = 5;

    public static final int DEFAULT_WIDTH = 340;
    public static final int DEFAULT_HEIGHT = 112;
    public static final int MAX_HEIGHT = 110;
    /**
     * tryLoadAd loads only when the queue holds fewer than this many rendered ads, e.g. with 2
     * cached a load starts, with 3 it does not.
     */
    public static final int LOAD_VALVE = 3; //加载阈值

    private String adLocation;
    /**
     * Only renderers whose render has succeeded are queued, so anything polled from here already
     * has a ready view.
     */
    private ConcurrentLinkedQueue<ViewRenderer> mCachedAds = new ConcurrentLinkedQueue<>();
    /**
     * Keyed by the container's hashCode; a value with a null ad is a container still waiting, a
     * value with an ad is already filled and is skipped by tryAddAdToViewGroup.
     */
    private ConcurrentHashMap<Integer, ShownAd> mShownAds = new ConcurrentHashMap<>();  //当前页面广告容器

    /**
     * Callers attach this as the container's tag in showAd; render callbacks find it again through
     * the ad view's parent, so it only reaches the caller once the view sits in that container.
     */
    public interface AdRenderListener{
        void onShown();
        void onRenderFailed(AdError2 error2);
        void onAdClicked(AdInfo3 adInfo3);
    }

    /**
     * Set before a request starts and cleared in both load callbacks, so only one request runs at
     * a time.
     */
    private boolean isLoading;

    /**
     * 将广告添加到广告容器
     */
    private synchronized void addAdToViewGroup(ViewGroup container) {
        // An empty queue leaves the container untouched and its map entry as it was.
        ViewRenderer ad = mCachedAds.poll();
        if (ad != null){
            container.addView(ad.getView());
            // Replacing the entry with one that holds the ad marks the container as filled.
            mShownAds.put(container.hashCode(), new ShownAd(container, ad));
            Object tag = container.getTag();
            if( null != tag )
                ((AdRenderListener) tag).onShown();
            // Taking an ad may drop the queue below LOAD_VALVE, so a refill is checked after each
            // placement.
            tryLoadAd();
        }
    }

    private AdWrapper hzInfoFlowAd;
    /**
     * 拉取广告
     */
    private void loadAd() {
        // The ban and limit checks come before the loading flag is set, so a refused load leaves
        // isLoading false.
        if (BlackUserManager.getInstance().isAdBanned()) {
            HzLogger.infoDefault("黑名单禁止展示信息流广告");
            return;
        }
        if (AdConfigManager.getInstance().isFeedLimitAll()) {
            HzLogger.infoDefault("禁止展示信息流广告");
            return;
        }
        if (AdConfigManager.getInstance().isAllLimited()) {
            HzLogger.infoDefault("禁止展示所有广告");
            return;
        }

        if (mActivity == null || mActivity.get() == null || mActivity.get().isDestroyed() || mActivity.get().isFinishing()){
            Logger.wTag(TAG,"activity无效，不加载广告");
            return;
        }
        if (isLoading) {
            Logger.wTag(TAG,"广告正在加载中...");
            return;
        }
        isLoading = true;

        StayTimerController.getInstance().limitInfoFlow();

        // Width is 85 % of 375 dp on screens at least 400 dp wide, otherwise 85 % of the screen
        // width; e.g. a 1000 px screen under 400 dp gives expectWidth 850 and expectHeight
        // (int)(850 × 0.3888…) = 330.
        if (ScreenUtils.getScreenWidth() >= DensityUtils.dp2px(mActivity.get(), 400.0F)) {
            expectWidth = (int) (DensityUtils.dp2px(mActivity.get(), 375.0F) * 0.85);
            expectHeight = (int) (expectWidth * 0.3888888888888889);
        } else {
            expectWidth = (int) (ScreenUtils.getScreenWidth() * 0.85);
            expectHeight = (int) (expectWidth * 0.3888888888888889);
        }
        // Stored in a field so getCacheTopAdInfo can read it; each load replaces the previous
        // wrapper.
        hzInfoFlowAd = new AdWrapper(mActivity.get(), AdConfig.mAdConfigBean.getFeedID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPop_bottom());
        hzInfoFlowAd.setAdSize(expectWidth,expectHeight);
        hzInfoFlowAd.setMaxHeight(DensityUtils.dp2px(mActivity.get(), maxHeight));
        hzInfoFlowAd.setListener(new DataCallback3() {
            @Override
            public void onViewsLoaded(List<ViewRenderer> list) {
                Logger.dTag(TAG, "广告加载成功：" + list.size() + "个信息流广告");
                // Renderers without a view are dropped; the rest are rendered and only queued once
                // their render succeeds.
                for (ViewRenderer renderer : list) {
                    if( null != renderer.getView() )
                        renderAd(renderer);
                }
                // The wrapper is destroyed once its renderers are handed off, and the flag is
                // cleared afterwards so a new load can begin.
                hzInfoFlowAd.destroy();
                isLoading = false;
            }

            @Override
            public void onResponse(AdError2 error) {
                // A failed request is reported through the throttled stat helper and clears the
                // flag so a later tryLoadAd can retry.
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.INFO_AD_FAIL.key, DelayPutStatHelper.DelayPutStatMnum.INFO_AD_FAIL.loc);
                Logger.dTag(TAG, "广告加载失败：" + error.getErrorMsg());
                isLoading = false;
                hzInfoFlowAd.destroy();
            }

        });
        hzInfoFlowAd.setAdCount(maxNum);
        hzInfoFlowAd.load();
    }

    private void renderAd(ViewRenderer renderer) {
        // 设置广告回调
        renderer.setListener(new AdListener2() {
            @Override
            public void onClicked() {

            }

            @Override
            public void onClosed() {
                Logger.dTag(TAG, "广告点击关闭");
                // Collapses the container holding the ad to zero size and hides it; if the view
                // has not been placed yet there is no parent and nothing changes.
                View parent = (View) renderer.getView().getParent();
                if (parent != null) {
                    parent.getLayoutParams().height = 0;
                    parent.getLayoutParams().width = 0;
                    parent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShown(AdInfo3 adInfo3) {
                StayTimerController.getInstance().recordInfoShow(adInfo3.getNetworkType());
                // adLocation is one shared field, so every show reports the location from the
                // most recent `showAd` call.
                adInfo3.setAdLocation(adLocation);
                View parent = (View) renderer.getView().getParent();
                if (parent instanceof ViewGroup) {
                    Object obj = parent.getTag();
                    if( obj instanceof AdRenderListener )
                        ((AdRenderListener) obj).onAdClicked(adInfo3);
                }
                AdConfigManager.getInstance().fetchProviderLimit(3);
            }

            @Override
            public void onRenderFailed(AdError2 error2) {
                Logger.dTag(TAG, "广告渲染失败");
                View parent = (View) renderer.getView().getParent();
                if (parent instanceof ViewGroup) {
                    Object obj = parent.getTag();
                    if( obj instanceof AdRenderListener )
                        ((AdRenderListener) obj).onRenderFailed(error2);
                }
            }

            @Override
            public void onRenderSuccess(float v, float v1) {
                Logger.dTag(TAG,"广告渲染成功,加入队列");
                // Queues the rendered ad and then offers it to any containers still waiting.
                mCachedAds.add(renderer);
                tryAddAdToViewGroup();
            }
        });
        renderer.render();
    }

    /**
     * 尝试将广告加入广告容器
     */
    private void tryAddAdToViewGroup(){
        // Each waiting container takes one ad from the queue in map order; once the queue runs dry
        // the remaining containers keep waiting for the next render.
        for (Map.Entry<Integer, ShownAd> entry : mShownAds.entrySet()) {
            ShownAd shownAd = entry.getValue();
            if (shownAd.ad == null){
                addAdToViewGroup(shownAd.container);
            }
        }
    }

    /**
     * 判断是否满足加载广告的条件
     */
    private void tryLoadAd(){
        Logger.dTag(TAG,"尝试加载广告");
        // Called from onCreate, showAd and after each placement; loadAd itself applies the
        // remaining checks.
        if (mCachedAds.size() >= LOAD_VALVE){
            Logger.dTag(TAG,"广告充足，不需要加载广告");
            return;
        }
        Logger.dTag(TAG,"检测到广告不足，准备加载广告");
        loadAd();
    }

    /**
     * 获取topAd广告信息
     */
    public AdInfo3 getCacheTopAdInfo() {
        // Returns info from the most recently created wrapper, or null before any load got past
        // loadAd's checks.
        if (hzInfoFlowAd != null) {
            return hzInfoFlowAd.getAdInfo();
        }
        return null;
    }

    /**
     * 初始化Ad
     */
    public void onCreate(Activity activity){
        // Must run before showAd can trigger loads, since loadAd returns early without an
        // activity; each call replaces the stored activity.
        mActivity = new WeakReference<>(activity);
        Logger.wTag(TAG,"页面创建：" + mActivity.get().getClass().getSimpleName());
        tryLoadAd();
    }

    /**
     * @param adContainer 广告容器
     */
    public void showAd(ViewGroup adContainer, AdRenderListener listener, String adLocation) {
        if (adContainer == null) {
            Logger.wTag(TAG, "展示广告失败：广告容器为null");
            return;
        }
        // A null or empty location falls back to the pop_bottom location; the value is kept in one
        // shared field, not per container.
        if( TextUtils.isEmpty(adLocation) )
            this.adLocation = ContentConfig.mBaseFinalBean.getHzAdLocation().getPop_bottom(); //未传广告位时使用默认广告位
        else
            this.adLocation = adLocation;
        // Stored before placement so addAdToViewGroup and the render callbacks can reach the
        // listener through the container.
        adContainer.setTag(listener);
        // With no ad ready, the container is registered as waiting and a load is tried; otherwise
        // it is filled at once from the queue.
        if (mCachedAds.size() == 0){
            mShownAds.put(adContainer.hashCode(), new ShownAd(adContainer));
            tryLoadAd();
        }
        else {
            addAdToViewGroup(adContainer);
        }
    }


    /**
     * 销毁容器，销毁时必须调用，否则有内存泄漏
     */
    public void destroy(ViewGroup container){
        // Removes the entry by the same hashCode key, so it must be called with the container that
        // was passed to showAd; the ad view stays attached to that container.
        mShownAds.remove(container.hashCode());
    }


    /**
     * @return 当前可用广告数量
     */
    public int getAdSize(){
        return mCachedAds.size();
    }

    /**
     * Pairs a container with the ad placed in it; the one-argument constructor leaves ad null,
     * marking the container as waiting.
     */
    public class ShownAd{
        public ViewGroup container;
        public ViewRenderer ad;

        public ShownAd(ViewGroup container) {
            this.container = container;
        }

        public ShownAd(ViewGroup container, ViewRenderer ad) {
            this.container = container;
            this.ad = ad;
        }
    }

}
