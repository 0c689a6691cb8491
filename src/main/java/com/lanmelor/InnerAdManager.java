/*
 * Schedules two kinds of in-app ads: a timer-driven interstitial and a mixed ad shown after every
 * N page switches. One shared instance holds the current activity as a weak reference, the running
 * timer and the page-switch counter, and both ad paths use them. The timer path runs
 * startWithActivity, then startTimerAdIfConfigured, then startTimerAd with a delay from
 * computeTimerDelay, then tryShowTimerAd when the timer fires, and finally showTimerAd. Both paths
 * coordinate through AppEventManager. They claim a status when it is idle, queue an event when it
 * is busy, and set the status back to IDLE when an ad closes or fails.
 */
package com.lanmelor;

import android.app.Activity;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.data.DateUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.AppEventManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import java.lang.ref.WeakReference;

public class InnerAdManager {

    /**
     * Held weakly so this long-lived instance does not keep a finished activity alive. Both
     * startWithActivity and checkPageChangedAd replace it, so the timer ad shows on whichever
     * activity was registered last.
     */
    public WeakReference<Activity> activityRef;
    
    public final String timerAdRecordKey = "inner_timer_ad_show_record";
    /**
     * Passed to QuickManager.showMixAd as the record key for page-switch ads.
     */
    public final String pageAdRecordKey = "inner_page_ad_show_record";
    /**
     * Stores the start time of the current timer interval through SPUtils, so the delay can carry
     * over between runs. A value of 0 means no interval has started.
     */
    public final String timerLastTimeKey = "inner_timer_last_time";
    
    /**
     * Counts activity changes since the last page-switch ad was shown. onAdShown in
     * showPageSwitchAd resets it to 0.
     */
    public int pageSwitchCount = 0;
    /**
     * The pending timer-ad timer, or null. startTimerAd and stopTimerAd cancel it before dropping
     * it, so this field holds at most one timer.
     */
    public RxTimerUtils timer;

    // 单例实例持有者
    public static class InstanceHolder {
        /**
         * The JVM initializes InstanceHolder only once, on first access, so every caller gets this
         * same instance.
         */
        public static final InnerAdManager INSTANCE = new InnerAdManager();

        public static InnerAdManager getInstance() {
            return INSTANCE;
        }
    }

    // 获取单例实例
    public static InnerAdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Entry point for the timer path. The activity must be registered first, because
     * tryShowTimerAd and showTimerAd return early or reschedule while activityRef is null.
     */
    public void startWithActivity(Activity activity){
        activityRef = new WeakReference<>(activity);
        
        HzLogger.debug2("Inner", "[定时广告]" + "------------frist startTimerAd-----------");
        
        startTimerAdIfConfigured();
    }

    public void startTimerAdIfConfigured() {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (!hasTimerAdConfig(config)) {
            HzLogger.error2("Inner", "[定时广告]" + "定时启动失败->dynamicConfig无效");
            // When the config is missing or has no positive interval, the check runs again after
            // 20000, in the same units as computeTimerDelay's result. This retry timer is not
            // stored in the timer field, so stopTimerAd does not cancel it.
            RxTimerUtils.get().timer(20000, new RxTimerUtils.OnRxTimer() {
                @Override
                public void doNext(long number) {
                    // 重新检查
                    startTimerAdIfConfigured();
                }

                @Override
                public void onComplete() {

                }
            });
            return;
        }
        
        // Reached only once the config is valid.
        startTimerAd();
    }

    /**
     * A zero or negative interval counts as no config. The timer path then keeps retrying, and
     * computeTimerDelay falls back to 60000.
     */
    public final boolean hasTimerAdConfig(NewDynamicConfig config) {
        return config != null
                && config.getAdcontrol() != null
                && config.getAdcontrol().getTimerAd() != null
                && config.getAdcontrol().getTimerAd().getIntervalTime() > 0;
    }

    /**
     * Does not check the interval count. checkPageChangedAd replaces a count of 0 with 20.
     */
    public final boolean hasPageAdConfig(NewDynamicConfig config) {
        return config != null
                && config.getAppIn() != null
                && config.getAppIn().getPage() != null;
    }

    /**
     * 启动定时广告计时
     */
    public final void startTimerAd() {
        HzLogger.debug2("Inner", "[定时广告]" + "------------startTimerAd-----------");
        long delay = computeTimerDelay();
        
        HzLogger.debug2("Inner", "[定时广告]" + "实际定时间隔时间 delay：" + delay);
        
        // 取消旧的定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        
        timer = RxTimerUtils.get();
        timer.timer(delay, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                HzLogger.debug2("Inner", "[定时广告]" + "----------doNext-------------");
                // 执行后续处理
                tryShowTimerAd();
            }

            @Override
            public void onComplete() {
                
            }
        });
    }

    public final void tryShowTimerAd(){
        // Each reason not to show, such as a missing or finishing activity, the app in the
        // background, or a risk-control block, restarts the timer so the cycle keeps going.
        if(activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing()){
            HzLogger.error2("Inner", "[定时广告]" + " mActivity 无效");
            startTimerAd();
        } else if (!XUtil.getActivityLifecycleHelper().isRunningForeground()) {
            HzLogger.error2("Inner", "[定时广告]" + " 应用不在前台");
            startTimerAd();
        } else if (BlackUserManager.getInstance().isInviteBanned() || AdConfigManager.getInstance().isVideoLimitAll()) {
            HzLogger.error2("Inner", "[定时广告]" + " 风控不许展示");
            startTimerAd();
        } else {
            AppEventManager appEventManager = AppEventManager.INSTANCE;
            // The TIMER_AD status is claimed before showing, so a page-switch ad checking isIdle
            // meanwhile queues instead of overlapping.
            if(appEventManager.isIdle()){
                HzLogger.error2("Inner", "[定时广告]" + " 当前空闲状态，展示广告");
                appEventManager.setNewStatus(AppEventManager.AppStatus.TIMER_AD);
                showTimerAd();
            }else{
                // When the app is busy, TIMER_AD is queued only if it is not already queued. This
                // branch does not restart the timer.
                if(!appEventManager.hasEvent(AppEventManager.AppEvent.TIMER_AD)){
                    HzLogger.error2("Inner", "[定时广告]" + " 当前非空闲状态---"+appEventManager.getAppStatus()+"，加入事件队列");
                    appEventManager.addEvent(AppEventManager.AppEvent.TIMER_AD);
                }
            }
        }
    }

    public void showTimerAd() {
        if(activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing()){
            HzLogger.debug2("Inner", "[定时广告]" + " 页面无效，无法展示定时广告");
            AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
            return;
        }
        
        // 重置上次计时时间
        SPUtils.putLong(timerLastTimeKey, 0);
        
        HzLogger.debug2("Inner", "[定时广告]" + " 展示广告");
        // While QuickManager reports a reward ad showing, the interstitial is skipped, the timer
        // restarts and the status is released.
        if(QuickManager.INSTANCE.isShowRewardAd){
            HzLogger.debug2("Inner", "[定时广告]" + " 真正展示激励视频，定时插屏重新计时");
            startTimerAd();
            AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        }else{
            AdManager.getInstance().showInterstitialVideo(activityRef.get(), false, 
                    AdConfig.mAdConfigBean.getInterstitialContinuousID(), 
                    ContentConfig.mBaseFinalBean.getHzAdLocation().getTimerad(), new AdEventListener() {
                @Override
                public void onAdLoaded() {

                }

                // Showing does not release TIMER_AD. The status stays claimed until
                // onAdClosed(long) or one of the failure callbacks sets it to IDLE.
                @Override
                public void onAdShown(WzAdInfo ad) {
                    HzLogger.debug2("Inner", "[定时广告]" + "广告展示成功");
                }

                @Override
                public void onAdShowFailed(WZAdError error) {
                    HzLogger.error2("Inner", "[定时广告]" + "广告展示失败");
                    startTimerAd();
                    AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    HzLogger.error2("Inner", "[定时广告]" + "广告加载失败");
                    startTimerAd();
                    AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
                }

                @Override
                public void onAdClicked() {
                    
                }

                // Only this overload restarts the timer and releases the status. The no-argument
                // onAdClosed below does nothing.
                @Override
                public void onAdClosed(long showTime) {
                    HzLogger.debug2("Inner", "[定时广告]" + "广告关闭");
                    startTimerAd();
                    AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
                }

                @Override
                public void onAdCountdown(long millisUntilFinished) {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFinished() {

                }
            });
        }
    }

    public void stopTimerAd() {
        HzLogger.debug2("Inner", "[定时广告]" + "------------stopTimerAd-----------");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Does nothing until an activity has been registered. Otherwise it cancels any pending timer
     * and schedules a new one with a freshly computed delay.
     */
    public void restartTimerAd() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        
        stopTimerAd();
        startTimerAd();
    }

    /**
     * Starts from the configured interval, or 60000 without config. The time already elapsed since
     * the stored start is subtracted, with a floor of 30000. Example: an interval of 120000 with
     * 50000 elapsed gives 70000. With 100000 elapsed it gives 20000, which is raised to 30000.
     */
    public final long computeTimerDelay() {
        long delay = 60000; // 默认60秒
        
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if(hasTimerAdConfig(config)) {
            delay = config.getAdcontrol().getTimerAd().getIntervalTime();
        }
        
        HzLogger.debug2("Inner", "[定时广告]" + "后台配置的定时时间 delay：" + delay);

        long lastTime = SPUtils.getLong(timerLastTimeKey, 0L);
        long nowMills = DateUtils.getNowMills();
        HzLogger.debug2("Inner", "[定时广告]" + " lastTime：" + lastTime);
        
        // A positive stored start means an interval is already running, for example one saved
        // before the activity changed. Only the remainder is waited, but never less than 30000.
        if (lastTime > 0) {
            long interval = nowMills - lastTime;
            HzLogger.debug2("Inner", "[定时广告]" + "间隔：" + interval);
            delay -= interval;
            
            if (delay < 30000) {
                delay = 30000;
            }
        } else {
            // With no start stored, the current time becomes the start and the full delay is
            // returned.
            SPUtils.putLong(timerLastTimeKey, nowMills);
        }
        
        return delay;
    }

    /**
     * Called on each activity change. It re-registers the activity, counts the switch and, on
     * every multiple of the configured count, shows or queues a page-switch ad. Nothing is counted
     * when the page config is missing.
     */
    public synchronized void checkPageChangedAd(Activity activity) {
        synchronized (InnerAdManager.class) {
        activityRef = new WeakReference<>(activity);
        
        HzLogger.debug2("Inner", "[页面切换广告]" + "------------checkPageChangedAd-----------");
        
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (!hasPageAdConfig(config)) {
            HzLogger.error2("Inner", "[页面切换广告]" + " 失败 --> dynamicConfig无效");
            return;
        }

        int pageIntervalNum = config.getAppIn().getPage().getIntervalNum();
        // This log prints the raw configured count, so it can show 0 before the default of 20 is
        // applied.
        HzLogger.debug2("Inner", "[页面切换广告]" + " 切换进度 :" + pageSwitchCount + "/" + pageIntervalNum);
        
        if (pageIntervalNum == 0) {
            pageIntervalNum = 20; // 默认值
        }
        
        // Example: with a count of 5, switches 5, 10, 15 and so on qualify. After a shown ad
        // resets the counter, the next ad comes 5 switches later.
        pageSwitchCount++;
        if (pageSwitchCount > 0 && pageSwitchCount % pageIntervalNum == 0) {
            // 检查当前状态是否可以展示广告
            AppEventManager appEventManager = AppEventManager.INSTANCE;
                if (appEventManager.isIdle()) {
                    HzLogger.error2("Inner", "[页面切换广告]" + " 空闲状态  展示广告");
                    appEventManager.setNewStatus(AppEventManager.AppStatus.PAGE_AD);
                    showPageSwitchAd();
                } else {
                    HzLogger.error2("Inner", "[页面切换广告]" + " 非空闲状态---"+appEventManager.getAppStatus()+"  加入事件队列");
                    if(!appEventManager.hasEvent(AppEventManager.AppEvent.PAGE_AD)){
                        appEventManager.addEvent(AppEventManager.AppEvent.PAGE_AD);
                    }
                    
                    // 已积压两轮及以上时，移除页面切换广告事件并恢复空闲状态
                    int adShowCount = pageSwitchCount / pageIntervalNum;
                    if(adShowCount >= 2){
                        appEventManager.removeEvent(AppEventManager.AppEvent.PAGE_AD);
                        appEventManager.setNewStatus(AppEventManager.AppStatus.IDLE);
                    }
                }
        }
        }
    }

    /**
     * Shows the configured mix of reward video, full-screen video and interstitial ads through
     * QuickManager. On an invalid activity it releases the PAGE_AD status claimed by the caller.
     */
    public void showPageSwitchAd() {
        if(activityRef == null || activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed()){
            HzLogger.debug2("Inner", "[页面切换广告] 页面无效，无法展示页面切换广告");
            AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
            return;
        }

        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        // All three counts stay 0 if the config became invalid after checkPageChangedAd checked
        // it.
        int video = 0;
        int fullVideo = 0;
        int inter = 0;
        if (hasPageAdConfig(config)) {
            video = config.getAppIn().getPage().getShowRewardVideoAdNum();
            fullVideo = config.getAppIn().getPage().getShowFullVideoAdNum();
            inter = config.getAppIn().getPage().getShowInterstitialAdNum();
        }

        // 展示新广告组合
        QuickManager.INSTANCE.showMixAd(activityRef.get(), pageAdRecordKey, ContentConfig.mBaseFinalBean.getHzAdLocation().getPage_switch(), video, fullVideo, inter, new AdListener3() {

            // Resets the counter once any ad in the mix shows, which also keeps the backlog check
            // in checkPageChangedAd from triggering.
            @Override
            public void onAdShown(int adType, WzAdInfo adInfo) {
                HzLogger.debug2("Inner", "[页面切换广告]"+"广告展示成功 adType："+adType);
                pageSwitchCount = 0;
            }

            @Override
            public void onAdFailed(int adType, String errorMsg) {
                HzLogger.error2("Inner", "[页面切换广告]"+"广告展示失败 adType: " + adType + ", errorMsg: " + errorMsg);
                AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
            }

            @Override
            public void onAdClose(int adType) {
                HzLogger.debug2("Inner", "[页面切换广告]"+"广告关闭adType: " + adType);
                AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
            }

            @Override
            public void onReward(int adType) {
                
            }
        });
    }

    
}
