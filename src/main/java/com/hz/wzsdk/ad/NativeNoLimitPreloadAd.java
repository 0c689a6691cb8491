/*
 * Maintains a shared queue of pre-rendered native feed ads for view containers; unlike
 * NativeExpressPrelaodAd, the request sets no ad size or maximum height. loadAd builds a fresh
 * AdWrapper each time and keeps it only in a local captured by its callback. Renderers that render
 * successfully are queued and passed to containers registered through showAd. Placement and
 * requests refill the queue while it holds fewer than LOAD_VALVE ads. onCreate must be called with
 * a live activity before loads can happen, and destroy removes a container's entry.
 */
package com.hz.wzsdk.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hz.lib.xutil.common.logger.Logger;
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
import com.lanmelor.HzLogger;
import com.lanmelor.AdConfigManager;
import com.lanmelor.ViewRenderer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One enum constant, so the queue, the waiting containers and the loading flag are shared
 * app-wide.
 */
public enum NativeNoLimitPreloadAd {

    instance;

    /**
     * Held weakly so the singleton does not pin the activity; loadAd checks that it is present and
     * neither destroyed nor finishing.
     */
    private WeakReference<Activity> mActivity;
    public static String TAG = "NativeNoLimitPreloadAd";

    /**
     * Batch size passed to each wrapper through setAdCount.
     */
    public int maxNum = 5;

    /**
     * A load is tried only while fewer than three rendered ads are queued.
     */
    public static final int LOAD_VALVE = 3; //加载阈值

    private String adLocation;
    private ConcurrentLinkedQueue<ViewRenderer> mCachedAds = new ConcurrentLinkedQueue<>();
    /**
     * A null ad in a value means the container waits for an ad; the key is the container's
     * hashCode.
     */
    private ConcurrentHashMap<Integer, ShownAd> mShownAds = new ConcurrentHashMap<>();  //当前页面广告容器

    /**
     * Reached through the container tag; callbacks look at the ad view's parent, so a listener is
     * only called once the view has been added.
     */
    public interface AdRenderListener{
        void onShown();
        void onRenderFailed(AdError2 error2);
        void onAdClicked(AdInfo3 adInfo3);
    }

    /**
     * Guards against overlapping requests; cleared in both the success and the failure callback.
     */
    private boolean isLoading;

    /**
     * 将广告添加到广告容器
     */
    private synchronized void addAdToViewGroup(ViewGroup container) {
        // Polling from an empty queue does nothing, leaving any waiting entry in place.
        ViewRenderer ad = mCachedAds.poll();
        if (ad != null){
            container.addView(ad.getView());
            mShownAds.put(container.hashCode(), new ShownAd(container, ad));
            Object tag = container.getTag();
            if( null != tag )
                ((AdRenderListener) tag).onShown();
            // After each placement the queue may be below the threshold, so a reload is checked.
            tryLoadAd();
        }
    }

    /**
     * 拉取广告
     */
    private void loadAd() {
        // Refusals return before isLoading is set, so they never block a later attempt.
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

        // A new local wrapper per load; the callbacks capture it and destroy it when the request
        // ends.
        AdWrapper adWrapper = new AdWrapper(mActivity.get(), AdConfig.mAdConfigBean.getFeedID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPop_bottom());
        adWrapper.setListener(new DataCallback3() {
            @Override
            public void onViewsLoaded(List<ViewRenderer> list) {
                Logger.dTag(TAG, "广告加载成功：" + list.size() + "个信息流广告");
                // Only renderers with a view are rendered; they join the queue later in
                // onRenderSuccess.
                for (ViewRenderer renderer : list) {
                    if( null != renderer.getView() )
                        renderAd(renderer);
                }
                adWrapper.destroy();
                isLoading = false;
            }

            @Override
            public void onResponse(AdError2 error) {
                // The failure is counted through the throttled stat helper and the flag is cleared
                // for a retry.
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.INFO_AD_FAIL.key, DelayPutStatHelper.DelayPutStatMnum.INFO_AD_FAIL.loc);
                Logger.dTag(TAG, "广告加载失败：" + error.getErrorMsg());
                isLoading = false;
                adWrapper.destroy();
            }

        });
        adWrapper.setAdCount(maxNum);
        adWrapper.load();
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
                // Hides the container and shrinks its layout to 0 by 0; nothing happens if the
                // view has no parent yet.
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
                // One shared field, so shows report the location from the latest `showAd` call.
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
                // Render success is the only path into the queue; waiting containers are then
                // served.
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
        // Serves waiting containers one ad each until the queue empties; the rest stay waiting.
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
        // Reached from onCreate, showAd and each placement.
        if (mCachedAds.size() >= LOAD_VALVE){
            Logger.dTag(TAG,"广告充足，不需要加载广告");
            return;
        }
        Logger.dTag(TAG,"检测到广告不足，准备加载广告");
        loadAd();
    }

    /**
     * 初始化Ad
     */
    public void onCreate(Activity activity){
        // Replaces any earlier activity; without it loadAd refuses to run.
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
        // A null or empty location uses pop_bottom; the field is shared, so the last caller's
        // value wins.
        if( TextUtils.isEmpty(adLocation) )
            this.adLocation = ContentConfig.mBaseFinalBean.getHzAdLocation().getPop_bottom(); //未传广告位时使用默认广告位
        else
            this.adLocation = adLocation;
        // The listener must be on the tag before placement, since addAdToViewGroup reads it to
        // call onShown.
        adContainer.setTag(listener);
        // On an empty queue the container is registered as waiting and a request is tried;
        // otherwise it is filled immediately.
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
        // Keyed by hashCode, so pass the same container used in showAd; the added ad view is not
        // removed from it.
        mShownAds.remove(container.hashCode());
    }


    /**
     * @return 当前可用广告数量
     */
    public int getAdSize(){
        return mCachedAds.size();
    }

    /**
     * Pairs a container with its ad; ad stays null while the container waits.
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
