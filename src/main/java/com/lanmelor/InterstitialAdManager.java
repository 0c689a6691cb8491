/*
 * Singleton that loads and shows interstitial ads and passes each ad event on to an outer
 * ExecutionListener. prepare preloads on an IO thread with preparing set, so the next onLoaded
 * only clears the flag; loadAd checks the ad ID and ban or limit settings, destroys the old ad,
 * clears preparing and loads a new one, which onLoaded shows if the activity is still alive.
 * Shown, cancelled and closed events move the app status to interstitial video or idle, and
 * closing resets dialog counters. prepare and loadAd synchronize on the instance; the callbacks do
 * not.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.AppEventManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;

import java.lang.ref.WeakReference;

/**
 * 插屏广告管理
 */
public class InterstitialAdManager implements ExecutionListener
{

    /**
     * Held weakly so the manager does not keep the activity alive; onLoaded checks it before
     * showing.
     */
    public WeakReference<Activity> activityRef;

    public ExecutionListener listener;

    public InterstitialAd2 ad;

    /**
     * True while a prepare load is pending; onLoaded then keeps the ad instead of showing it.
     */
    public boolean preparing = false;

    public AdInfo3 shownAd;

    public String adSpaceId;

    public static InterstitialAdManager instance = new InterstitialAdManager();

    public synchronized void prepare(Activity activity, String adSpaceId)
    {
        activityRef = new WeakReference<>(activity);
        this.adSpaceId = adSpaceId;
        preparing = true;
        // Captured before scheduling so the IO task can tell that loadAd or an earlier task
        // replaced the ad meanwhile.
        final InterstitialAd2 previous = ad;
        //拉广告
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                synchronized (InterstitialAdManager.this) {
                    // A newer load has already replaced the ad; keep it.
                    if(ad != previous) {
                        return;
                    }
                    if(ad != null) {
                        ad.destroy();
                    }
                    // adSpaceId is read when the task runs, so a second prepare before then
                    // changes the ID; that second call's task then finds ad replaced and returns.
                    ad = new InterstitialAd2(activity, InterstitialAdManager.this.adSpaceId);
                    if(ad != null){
                        ad.setListener(InterstitialAdManager.this);
                        ad.load();
                    }
                }
            }
        });
    }

    public AdInfo3 getAdInfo()
    {
        if(ad != null)
        {
            return ad.getAdInfo();
        }

        return null;
    }

    @Override
    public void onLoaded() {
        HzLogger.debug2("插屏广告", "加载成功[onInterstitialLoaded]");
        if(listener != null)
        {
            listener.onLoaded();
        }


        // Not preparing means the load came from loadAd, so the ad is shown now.
        if(!preparing)
        {
            HzLogger.debug2("插屏广告", "加载成功[onInterstitialLoaded]  1");
            //加载完成才调用显示
            if(activityRef == null || activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed())
            {
                HzLogger.debug2("插屏广告", "加载成功[onInterstitialLoaded]  3");
                //当前页面已经销毁，直接返回失败
                if(listener != null)
                {
                    HzLogger.debug2("插屏广告", "加载成功[onInterstitialLoaded]  4");
                    listener.onError(AdError2.ACTIVITY_INVALID);
                    //设置状态为空-idle
                    AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
                }

                return;
            }
            // Limits are checked again because they can change during loading; this path returns
            // without telling the listener.
            if(BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isInterstitialLimitAll() || AdConfigManager.getInstance().isAllLimited())
            {
                HzLogger.debug2("插屏广告", "中防刷或黑名单了");
                return;
            }
            //开始展示
            if(ad != null) {
                ad.show();
            }
            HzLogger.debug2("插屏广告", "加载成功[onInterstitialLoaded]  2");
        }
        else
        {
            HzLogger.debug2("插屏广告", "加载成功[onInterstitialLoaded]  5");
            // The preloaded ad stays loaded but is not shown.
            preparing = false;
        }
    }

    @Override
    public void onSkip()
    {

    }

    @Override
    public void onError(AdError2 adError)
    {
        //插屏广告加载失败埋点
        DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.SCREEN_AD_FAIL.key, DelayPutStatHelper.DelayPutStatMnum.SCREEN_AD_FAIL.loc);
        HzLogger.debug2("插屏广告", "加载失败[onInterstitialLoadFailed]:" + adError.getErrorMsg());

        if(listener != null)
        {
            listener.onError(adError);
        }

        if(preparing)
        {
            preparing = false;
        }

    }

    @Override
    public void onShown(AdInfo3 adInfo) {
        //记录展示频控
        StayTimerController.getInstance().recordInterstitialShow(adInfo.getNetworkType());
        //状态改变为插屏视频播放中
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.INTERSTITIAL_VIDEO);
        HzLogger.debug2("插屏广告", "广告展示成功[onInterstitialShown]");

        if(listener != null)
        {
            listener.onShown(adInfo);
        }

        // Recorded after the listener runs; getShownAd returns it only while ad is non-null.
        shownAd = adInfo;
    }

    @Override
    public void onCancel(AdError2 adError) {
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        HzLogger.debug2("插屏广告", "插屏广告展示失败[onInterstitialShowFailed] error:" + adError.getErrorMsg());

        if(listener != null)
        {
            listener.onCancel(adError);
        }
    }

    @Override
    public void onClose()
    {
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        AdConfigManager.getInstance().fetchProviderLimit(5);
        HzLogger.debug2("插屏广告", "广告被关闭[onInterstitialClosed]");
        if(listener != null)
        {
            listener.onClose();
        }
        // Saves the close time and zeroes the dialog counters.
        DialogApi.getInstance().interstitialCloseTime = System.currentTimeMillis();
        DialogApi.getInstance().gameShowDialogCount = 0;
        DialogApi.getInstance().activityShowDialogCount = 0;
    }

    @Override
    public void onClick() {
        HzLogger.debug2("插屏广告", "广告被点击[onInterstitialClicked]");


        if(listener != null)
        {
            listener.onClick();
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * 使用配置中的插屏广告位ID加载插屏广告
     */
    public void loadWithConfig(Activity activity, String adScene, ExecutionListener listener)
    {
        loadAd(activity, AdConfig.mAdConfigBean.getInterstitialContinuousID(),adScene,listener);
    }

    public synchronized void loadAd(Activity activity, String adID, String adScene, ExecutionListener listener)
    {
        // Set before the checks, so even a rejected call replaces the stored activity.
        activityRef = new WeakReference<>(activity);
        // Checked in order: empty ID, ban, interstitial limit, all-ad limit; each failure reports
        // code "0000" to the given listener and returns before the current ad or listener field is
        // touched.
        if(TextUtils.isEmpty(adID))
        {
            if(listener != null)
            {
                listener.onError(new AdError2("0000","插屏广告点ID为空","",""));
            }
            return;
        }

        if(BlackUserManager.getInstance().isAdBanned()) //黑名单直接不展示广告
        {
            HzLogger.verboseDefault("黑名单禁止展示插屏广告");
            if(listener != null)
            {
                listener.onError(new AdError2("0000","禁止展示广告","",""));
            }
            return;
        }

        if(AdConfigManager.getInstance().isInterstitialLimitAll())
        {
            HzLogger.verboseDefault("禁止展示插屏广告");
            if(listener != null)
            {
                listener.onError(new AdError2("0000","禁止展示广告","",""));
            }
            return;
        }

        if(AdConfigManager.getInstance().isAllLimited())
        {
            HzLogger.verboseDefault("禁止展示所有广告");
            if(listener != null)
            {
                listener.onError(new AdError2("0000","禁止展示广告","",""));
            }
            return;
        }

        if(ad != null)
        {
            ad.destroy();
        }

        //记录插屏拉取频控
        StayTimerController.getInstance().limitInterstitial();
        // The listener is only replaced here, so events from a prepare load go to whichever
        // listener the last loadAd set.
        this.listener = listener;
        // The ad replacing a pending preload is shown when it loads.
        preparing = false;

        ad = new InterstitialAd2(activity, adID, adScene);
        // Set before load so load callbacks reach this manager.
        ad.setListener(this);
        ad.load();
    }

    public AdInfo3 getShownAd()
    {
        if(ad != null)
        {
            return shownAd;
        }

        return null;
    }

    public static InterstitialAdManager getInstance()
    {
        return instance;
    }
}
