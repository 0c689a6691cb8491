/*
 * Drives the app's ad flows on top of QuickManager: a rewarded video with optional interstitials
 * before, during and after it, plus banner, feed, draw and full-screen ads. The main path is
 * showAdWithFallback, then an optional pre-interstitial, then showRewardVideo; once the reward
 * shows, startInsertCountdown and showInterstitialInReward repeat in-video interstitials, and
 * dismissing the reward runs afterInterstitialAd, which stops those timers, shows a
 * post-interstitial and finally calls the listener's onClosed. The singleton's flags, loading
 * dialog and the two static timers are shared across these steps, so one flow must not overlap
 * another. Each config switch read from ConfigManager3 treats a missing config level as "enabled".
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hz.ad.sdk.type.NetworkType;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.AdLoadingNewDialog;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;
import com.hz.wzsdk.core.ui.dialog.VideoFailedDialog;
import com.lanlara.risk.sdk.entity.ServiceRiskData;

/**
 * Callers reach it through getInstance; the flow flags below are reset by showRewardVideo and read
 * by the callbacks of later steps.
 */
public class AdManager {

    /**
     * Created on the first getInstance call; the field is public and not final, so any code can
     * replace it.
     */
    public static AdManager instance;
    /**
     * Shown by afterInterstitialAd while the post-interstitial loads; the load and failure
     * callbacks dismiss it and set it back to null, and the pre-interstitial load failure also
     * dismisses it if set.
     */
    public AdLoadingNewDialog loadingDialog;
    /**
     * Reset by showRewardVideo; set once the post-interstitial shows, or once onClosed has been
     * sent by the 3000 ms timeout or a show failure, so those later paths do not send onClosed a
     * second time.
     */
    public boolean interstitialShown = false;
    /**
     * Reset by showRewardVideo and set in its onAdShown; a show failure opens the custom reward
     * page only while this is still false.
     */
    public boolean rewardShown = false;
    /**
     * Holds the flag from the loading dialog's countdown; while it is true, the
     * post-interstitial's onAdDismissed skips onClosed because the dialog callback has already
     * sent it. It is set false whenever code dismisses the dialog.
     */
    public boolean autoDismiss = false;
    /**
     * Holds the dialog most recently built by showVideoFailedDialog.
     */
    public VideoFailedDialog failedDialog;
    /**
     * Set to the ad info of the reward video that last reached onAdShown, or through
     * setRewardAdInfo.
     */
    public WzAdInfo rewardAdInfo;
    public boolean rewardPending = false;
    /**
     * Static timer used by startInsertCountdown. showAdWithFallback creates it when null;
     * afterInterstitialAd and a reward load failure cancel it and set it to null, which turns
     * startInsertCountdown into a no-op.
     */
    public static RxTimerUtils rewardTimer;
    /**
     * Static timer used by startRewardIntervalCountdown, with the same lifecycle as rewardTimer:
     * created in showAdWithFallback and cleared in afterInterstitialAd.
     */
    public static RxTimerUtils rewardIntervalTimer;
    /**
     * Holds the 3000 ms wait that starts after the post-interstitial loads; onAdShown cancels it
     * and sets it to null.
     */
    public RxTimerUtils insertCountdownTimer;
    /**
     * A new timer replaces this one each time the pre-interstitial loads; it is null once
     * cancelled.
     */
    public RxTimerUtils fallbackTimer;
    /**
     * Network of the current reward video, converted in onAdShown. The in-video countdown shows an
     * interstitial only while this is non-null.
     */
    public NetworkType rewardNetwork;

    /**
     * Builds the instance lazily with a plain null check and no locking.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * 视频广告结果回调
     */
    /**
     * Result of one ad show. The screens name the same events in several ways; the defaults pass
     * each event on to those names, and an implementer writes the one it uses.
     */
    public interface AdResultListener {
        /**
         * The reward flow calls this on every onAdCountdown tick, so onReady fires once per tick
         * rather than once per video.
         */
        default void onCompleted() {
            onReady();
        }

        /**
         * Forwards to all seven variants in the listed order, so an implementer that overrides
         * several of them gets each one called for the same show.
         */
        default void onShown(WzAdInfo nagivateInfo) {
            onAdLoaded(nagivateInfo);
            onAdReady(nagivateInfo);
            onSuccess(nagivateInfo);
            onReward(nagivateInfo);
            onShown();
            onAdShow();
            onAdShown();
        }

        default void onClosed() {
        }

        /**
         * Codes sent from this class: 1 when the reward video fails to load, and 5 when the user
         * taps reload in the video-failed dialog.
         */
        default void onFailed(int code) {
        }

        default void onReady() {
        }

        default void onAdLoaded(WzAdInfo info) {
        }

        default void onAdReady(WzAdInfo info) {
        }

        default void onSuccess(WzAdInfo info) {
        }

        default void onReward(WzAdInfo info) {
        }

        default void onShown() {
        }

        default void onAdShow() {
        }

        default void onAdShown() {
        }
    }

    /**
     * 前插屏广告开关
     */
    public final boolean isPreVideoAdsAllowed() {
        // The global interstitial limit forces false first. After that, a null config, adcontrol
        // or adcommon returns true, and otherwise only a flag equal to 1 enables it. For example,
        // a flag of 0 makes showAdWithFallback skip straight to the reward video.
        if (AdConfigManager.getInstance().isInterstitialLimitAll())
            return false;
        NewDynamicConfig configBean = ConfigManager3.getInstance().getConfig();
        if (configBean == null) return true;
        if (configBean.getAdcontrol() == null) return true;
        if (configBean.getAdcontrol().getAdcommon() == null) return true;
        return configBean.getAdcontrol().getAdcommon().getIsprevideoads() == 1;
    }

    //显示全屏视频
    public void showFullVideo(Activity activity, boolean autoDismiss, String placeId, AdEventListener eventAdListener) {
        // Both checks return silently, so eventAdListener gets no callback when the user is banned
        // or full-screen ads are limited.
        if (BlackUserManager.getInstance().isAdBanned())
            return;
        if (AdConfigManager.getInstance().isFullLimitAll())
            return;
        QuickManager.INSTANCE.watchFullVideo(activity, placeId, autoDismiss, eventAdListener);
    }

    /**
     * 显示视频加载失败弹窗
     */
    public final void showVideoFailedDialog(Activity activity, int getRewardVideotimes, int maxShownTime, AdResultListener resultListener) {
        // Reload does not retry here; it only reports onFailed(5) to the listener. The dialog is
        // queued through DialogQueueManager instead of being shown directly, and the fail reason
        // is reported on every call.
        failedDialog = new VideoFailedDialog(activity, getRewardVideotimes, maxShownTime, new VideoFailedDialog.ReloadCallback() {
            @Override
            public void onReload() {
                if (resultListener != null) {
                    HzLogger.debugDefault("AdManager RewardVideo onAdLoadFailed ");
                    resultListener.onFailed(5);
                }
            }
        });
        DialogQueueManager.INSTANCE.addTask(activity, failedDialog);
        DataApi.getInstance().reportVideoFailReason();
    }

    /**
     * 激励视频结束后展示后插屏广告
     */
    public void afterInterstitialAd(Activity activity, final AdResultListener closeListener) {
        // Cancelling both in-video timers first stops further overlay interstitials once the
        // reward has closed. Setting the static fields to null also disables startInsertCountdown
        // and startRewardIntervalCountdown until showAdWithFallback creates new timers.
        if (rewardTimer != null) {
            rewardTimer.cancel();
            rewardTimer = null;
        }
        if (rewardIntervalTimer != null) {
            rewardIntervalTimer.cancel();
            rewardIntervalTimer = null;
        }
        // With post-interstitials disabled, the flow closes at once and no dialog is shown.
        if (!isPostVideoAdsAllowed()) {
            if (closeListener != null) {
                closeListener.onClosed();
                HzLogger.debugDefault("AdManager afterInterstitialAd onAdClosed ");
            }
        } else {
            // Cleared before the new dialog so a flag left over from an earlier flow cannot
            // suppress onClosed in onAdDismissed.
            autoDismiss = false;
            loadingDialog = new AdLoadingNewDialog(activity);
            loadingDialog.show();
            // If the dialog's own countdown ends first, onClosed is sent from here, and
            // isAutoDismiss decides whether the interstitial's later dismissal sends it again.
            loadingDialog.setDismissCallback(new AdLoadingNewDialog.DismissCallback() {
                @Override
                public void onCountdownFinished(boolean isAutoDismiss) {
                    autoDismiss = isAutoDismiss;
                    AdResultListener closeCallback = closeListener;
                    if (closeCallback != null) {
                        closeCallback.onClosed();
                        HzLogger.debugDefault("AdManager afterInterstitialAd 倒计时结束，回调关闭广告");
                    }
                }
            });
            // Uses the continuous interstitial id with the task popup close location, and passes
            // autoDismiss as false.
            showInterstitialVideo(activity, false,
                    AdConfig.mAdConfigBean.getInterstitialContinuousID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getTaskpopclosead(), new AdEventListener() {
                        @Override
                        public void onAdLoaded() {
                            HzLogger.debugDefault("AdManager afterInterstitialAd onAdLoaded ");
                            // Load does not guarantee a show: if onAdShown does not arrive within
                            // 3000 ms, onComplete closes the flow once, guarded by
                            // interstitialShown. The loading dialog is dismissed right after this
                            // timer starts.
                            insertCountdownTimer = RxTimerUtils.get();
                            insertCountdownTimer.countdown(3000, new RxTimerUtils.OnRxCountdown() {
                                @Override
                                public void doNext(long aLong) {

                                }

                                @Override
                                public void onComplete() {
                                    HzLogger.debugDefault("AdManager 后插屏加载成功，但是没有展示，执行关闭回调");
                                    AdResultListener closeCallback = closeListener;
                                    if (!interstitialShown && closeCallback != null) {
                                        closeCallback.onClosed();
                                        interstitialShown = true;
                                        HzLogger.debugDefault("AdManager afterInterstitialAd 无可展示广告 ");
                                    }
                                }
                            });
                            if (loadingDialog != null) {
                                autoDismiss = false;
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }

                        @Override
                        public void onAdCountdown(long tick) {
                        }

                        @Override
                        public void onAdLoadFailed(WZAdError adError) {
                            // A load failure sends onClosed without checking interstitialShown,
                            // unlike the show-failure path below.
                            if (loadingDialog != null) {
                                autoDismiss = false;
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            AdResultListener closeCallback = closeListener;
                            if (closeCallback != null) {
                                closeCallback.onClosed();
                                HzLogger.debugDefault("AdManager afterInterstitialAd onAdShowFailed ");
                            }
                        }

                        @Override
                        public void onAdShowFailed(WZAdError adError) {
                            if (loadingDialog != null) {
                                autoDismiss = false;
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            AdResultListener closeCallback = closeListener;
                            if (!interstitialShown && closeCallback != null) {
                                closeCallback.onClosed();
                                interstitialShown = true;
                                HzLogger.debugDefault("AdManager afterInterstitialAd onAdLoadFailed ");
                            }
                        }

                        @Override
                        public void onAdShown(WzAdInfo nagivateInfo) {
                            HzLogger.debugDefault("AdManager afterInterstitialAd onAdShown ");
                            // Marking the ad as shown makes the 3000 ms timeout a no-op; onClosed
                            // then comes from onAdDismissed.
                            interstitialShown = true;
                            if (insertCountdownTimer != null) {
                                insertCountdownTimer.cancel();
                                insertCountdownTimer = null;
                            }
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdDismissed(long adProgress) {
                            AdResultListener closeCallback = closeListener;
                            // Skipped when the loading dialog dismissed itself, since its callback
                            // already sent onClosed.
                            if (closeCallback != null && !autoDismiss) {
                                closeCallback.onClosed();
                                HzLogger.debugDefault("AdManager afterInterstitialAd onAdClosed ");
                            }
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdPlayError() {
                            HzLogger.debugDefault("AdManager afterInterstitialAd onAdPlayError ");
                        }
                    });
        }
    }

    /**
     * 后插屏开关
     */
    public final boolean isPostVideoAdsAllowed() {
        // Same shape as isPreVideoAdsAllowed, but reads the ispostvideoads flag: limited is false,
        // missing config is true, otherwise only 1 enables it.
        if (AdConfigManager.getInstance().isInterstitialLimitAll())
            return false;
        NewDynamicConfig configBean = ConfigManager3.getInstance().getConfig();
        if (configBean == null) return true;
        if (configBean.getAdcontrol() == null) return true;
        if (configBean.getAdcontrol().getAdcommon() == null) return true;
        return configBean.getAdcontrol().getAdcommon().getIspostvideoads() == 1;
    }

    /**
     * 判断当前广告位是不是冲突
     */
    public boolean isConflictingNetwork(String current, String pre) {
        // True only when one argument matches the first literal and the other matches the second,
        // ignoring case, in either order. Null arguments give false because each literal is the
        // receiver of equalsIgnoreCase.
        if ("tobid".equalsIgnoreCase(pre) && "sigmob".equalsIgnoreCase(current) ||
                "sigmob".equalsIgnoreCase(pre) && "tobid".equalsIgnoreCase(current)
        ) {
            HzLogger.error2("AdManager", "tobid==sigmob");
            return true;
        }
        return false;
    }

    /**
     * 将 com.hz.wzsdk.core.ad.NetworkType 转换为 com.hz.ad.sdk.type.NetworkType
     */
    public final NetworkType convertNetworkType(com.hz.wzsdk.core.ad.NetworkType type) {
        // Null and UNKNOWN both map to UNKNOWN. Any constant without a case also falls to default
        // and becomes UNKNOWN, so a new source constant needs its own case here.
        if (type == null) return NetworkType.UNKNOWN;

        switch (type) {
            case KS:
                return NetworkType.KS;
            case GDT:
                return NetworkType.GDT;
            case TOPON:
                return NetworkType.TOPON;
            case SIGMOB:
                return NetworkType.SIGMOB;
            case BAIDU:
                return NetworkType.BAIDU;
            case PANGLE:
                return NetworkType.PANGLE;
            case MG:
                return NetworkType.MG;
            case JG:
                return NetworkType.JG;
            case YD:
                return NetworkType.YD;
            case MINTEGRAL:
                return NetworkType.MINTEGRAL;
            case OCTOPUS:
                return NetworkType.OCTOPUS;
            case KLEVIN:
                return NetworkType.KLEVIN;
            case CX:
                return NetworkType.CX;
            case LX:
                return NetworkType.LX;
            case HXLY:
                return NetworkType.HXLY;
            case ADMATE:
                return NetworkType.ADMATE;
            case BZ:
                return NetworkType.BZ;
            case DM:
                return NetworkType.DM;
            case WM:
                return NetworkType.WM;
            case XH:
                return NetworkType.XH;
            case UNKNOWN:
            default:
                return NetworkType.UNKNOWN;
        }
    }

    /**
     * 展示激励视频，关闭后进入后插屏流程
     */
    public final void showRewardVideo(Activity activity, boolean autoDismiss, String placeId, String positionId, AdResultListener closeListener) {
        // The per-flow flags are reset before each reward attempt, including one started as a
        // fallback from the pre-interstitial callbacks.
        interstitialShown = false;
        rewardPending = false;
        rewardShown = false;
        watchRewardVideo(activity, autoDismiss, placeId, positionId, new AdEventListener() {
            public int counter;

            @Override
            public void onAdLoaded() {
                HzLogger.debugDefault("AdManager 激励视频加载成功");
            }

            @Override
            public void onAdCountdown(long tick) {
                if (closeListener != null) {
                    closeListener.onCompleted();
                }
            }

            @Override
            public void onAdLoadFailed(WZAdError adError) {
                HzLogger.debugDefault("AdManager RewardVideo onAdShowFailed ");
                if (closeListener != null) {
                    closeListener.onFailed(1);
                }
                if (rewardTimer != null) {
                    rewardTimer.cancel();
                    rewardTimer = null;
                }
            }

            @Override
            public void onAdShowFailed(WZAdError adError) {
                HzLogger.debugDefault("AdManager 激励视频加载失败："+adError.getErrorMsg());
                // A show failure opens the custom reward page with the same positionId, but only
                // when this flow has not already shown a reward.
                if (!rewardShown) {
                    QuickManager.INSTANCE.startWithAndroid(activity, "CUSTOM_REWARD", positionId);
                }
            }

            @Override
            public void onAdShown(WzAdInfo nagivateInfo) {
                HzLogger.debugDefault("AdManager 激励视频显示成功");
                rewardShown = true;
                // A successful show clears the daily counter stored under this key.
                TodaySpUtils.putInt("getRewardVideotimes", 0);
                rewardAdInfo = nagivateInfo;
                NewDynamicConfig configBean = ConfigManager3.getInstance().getConfig();
                // Defaults to 1 when the in-video config is missing, so in-video interstitials are
                // on unless the config sets another value.
                int isRewardInvideo = 1;
                if (configBean != null && configBean.getAdcontrol() != null && configBean.getAdcontrol().getAdinvideo() != null) {
                    isRewardInvideo = configBean.getAdcontrol().getAdinvideo().getIsintervalinvideo();
                }
                // 使用转换方法将 com.hz.wzsdk.core.ad.NetworkType 转换为 com.hz.ad.sdk.type.NetworkType
                rewardNetwork = convertNetworkType(nagivateInfo.getNetworkType());
                // Only the exact value 1 starts the in-video chain. closeListener.onShown is
                // called either way.
                if (isRewardInvideo == 1) {
                    QuickManager.INSTANCE.updateAdShowTimeInterval(3, rewardNetwork);
                    startInsertCountdown(placeId);
                } else {
                    HzLogger.debugDefault("AdManager 未开启配置激励视频叠加插屏");
                }
                if (closeListener != null) {
                    closeListener.onShown(nagivateInfo);
                }
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdDismissed(long adProgress) {
                // Dismissing the reward starts the post-interstitial step; that step always ends
                // in closeListener.onClosed through one of its paths.
                afterInterstitialAd(activity, closeListener);
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdPlayError() {
                HzLogger.debugDefault("AdManager RewardVideo onAdPlayError ");
            }
        });
    }

    public void showAdWithFallback(Activity activity, String placeId, String positionId, AdResultListener closeListener) {
        // The timers are created before the ban and limit checks; because they are static, a timer
        // left by an earlier flow is reused unless afterInterstitialAd has set it to null.
        if (rewardTimer == null) rewardTimer = RxTimerUtils.get();
        if (rewardIntervalTimer == null) rewardIntervalTimer = RxTimerUtils.get();
        // A banned user sees a dialog, and closeListener gets no callback.
        if (BlackUserManager.getInstance().isAdBanned()) {
            new JwBlackDialog(activity, "设备异常，请联系客服").show();
            return;
        }
        // The tip text and relieve time come from the stored risk data, and the fail reason is
        // reported, again with no listener callback.
        if (AdConfigManager.getInstance().isVideoLimitAll()) {
            ServiceRiskData serviceRiskData = AdConfigManager.getInstance().riskData;
            DialogHelper.getInstance().showJwDialog(activity, serviceRiskData.getTipWord(), serviceRiskData.getRelieveTime());
            DataApi.getInstance().reportVideoFailReason();
            return;
        }
        // With pre-interstitials off, the reward video starts directly with autoDismiss true.
        if (!isPreVideoAdsAllowed()) {
            showRewardVideo(activity, true, placeId, positionId, closeListener);
        } else {
            // The pre-interstitial uses the continuous interstitial id, with placeId passed as its
            // position.
            showInterstitialVideo(activity, true, AdConfig.mAdConfigBean.getInterstitialContinuousID(), placeId, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    HzLogger.debugDefault("AdManager测试 onAdLoaded");
                    fallbackTimer = RxTimerUtils.get();
                    // The pre interstitial loaded but was not shown within 3000 ms, so the reward
                    // video starts instead; onAdShown, onAdLoadFailed and onAdShowFailed cancel it.
                    fallbackTimer.countdown(3000, new RxTimerUtils.OnRxCountdown() {
                        @Override
                        public void doNext(long aLong) {

                        }

                        @Override
                        public void onComplete() {
                            HzLogger.debugDefault("AdManager 前插屏加载成功，但是没有展示，展示激励视频");
                            showRewardVideo(activity, true, placeId, positionId, closeListener);
                        }
                    });
                }

                @Override
                public void onAdCountdown(long tick) {
                }

                @Override
                public void onAdLoadFailed(WZAdError adError) {
                    HzLogger.debugDefault("AdManager 前插屏显示失败，展示激励视频");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (fallbackTimer != null) {
                        fallbackTimer.cancel();
                        fallbackTimer = null;
                    }
                    showRewardVideo(activity, true, placeId, positionId, closeListener);
                }

                @Override
                public void onAdShowFailed(WZAdError adError) {
                    HzLogger.debugDefault("AdManager 前插屏加载失败，展示激励视频");
                    if (fallbackTimer != null) {
                        fallbackTimer.cancel();
                        fallbackTimer = null;
                    }
                    showRewardVideo(activity, true, placeId, positionId, closeListener);
                }

                @Override
                public void onAdShown(WzAdInfo nagivateInfo) {
                    HzLogger.debugDefault("AdManager测试 onAdShown");
                    if (fallbackTimer != null) {
                        fallbackTimer.cancel();
                        fallbackTimer = null;
                    }
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdPlayError() {
                    HzLogger.debugDefault("AdManager 前插屏播放错误，展示激励视频");
                    // Besides load or show failure, a play error or the normal dismissal also
                    // hands over to the reward video. The usual path is: interstitial shown, timer
                    // cancelled, user dismisses it, and then the reward starts here.
                    showRewardVideo(activity, true, placeId, positionId, closeListener);
                }

                @Override
                public void onAdDismissed(long adProgress) {
                    HzLogger.debugDefault("AdManager 前插屏关闭，展示激励视频");
                    showRewardVideo(activity, true, placeId, positionId, closeListener);
                }
            });
        }
    }

    /**
     * 展示banner广告
     *
     * @param activity 页面的context
     * @param parent   广告容器的父布局
     * @param postid   广告位id
     * @param pageid   广告场景positionId
     */
    public void showBannerAd(Activity activity, ViewGroup parent, String postid, String pageid) {
        // The second banner id is shown only when isDelayPopupButton is true; every other id goes
        // straight through.
        if (TextUtils.equals(AdConfig.mAdConfigBean.getBannerID2(), postid)) {
            if (!isDelayPopupButton()) return;
        }
        QuickManager.INSTANCE.showPlaceIdBannerAd(activity, parent, postid, pageid, new AdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdCountdown(long tick) {

            }

            @Override
            public void onAdLoadFailed(WZAdError adError) {
                // The container is hidden on load or show failure and made visible on show, so an
                // empty slot takes no space.
                parent.setVisibility(View.GONE);
            }

            @Override
            public void onAdShown(WzAdInfo navigateInfo) {
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShowFailed(WZAdError adError) {
                parent.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed(long closeTime) {
                // After a dismissal the slot is hidden, and 5000 ms later it is resized to full
                // width and 70 dp and reloaded with the default banner id. Because
                // showDefaultBannerAd calls back into showBannerAd, each later dismissal repeats
                // this cycle.
                parent.setVisibility(View.GONE);
                RxTimerUtils rxTimer = RxTimerUtils.get();
                rxTimer.countdown(5000, new RxTimerUtils.OnRxCountdown() {
                    @Override
                    public void doNext(long aLong) {

                    }

                    @Override
                    public void onComplete() {
                        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ScreenUtils.dp2px(activity, 70);
                        parent.setLayoutParams(layoutParams);
                        showDefaultBannerAd(activity, parent, pageid);
                    }
                });
            }

            @Override
            public void onAdPlayError() {

            }
        });
    }

    /**
     * 展示banner广告
     *
     * @param activity 页面的context
     * @param parent   广告容器的父布局
     */
    public void showDefaultBannerAd(Activity activity, ViewGroup parent, String pageId) {
        // Always uses the configured default banner id; it is not checked against the second id,
        // so the delay-popup gate does not apply here.
        String postid = AdConfig.mAdConfigBean.getBannerID();
        showBannerAd(activity, parent, postid, pageId);
    }

    /**
     * 显示Draw视频
     */
    public void showDrawVideoAd(Activity activity, ViewGroup adPlayLayout, String PAGEID, AdEventListener eventAdListener) {
        QuickManager.INSTANCE.showDrawVideo(activity, adPlayLayout, PAGEID, eventAdListener);
    }

    /**
     * 展示信息流广告
     *
     * @param activity 页面的context
     * @param parent   广告容器的父布局
     */
    public void showFeedAd(Activity activity, ViewGroup parent, String PAGEID) {
        // Uses the configured feed id; like the banner, it hides the container on failure or
        // dismissal and shows it on a successful show.
        QuickManager.INSTANCE.showRealTimeInfoFlow(activity, parent, AdConfig.mAdConfigBean.getFeedID(), PAGEID, 1, null, 1F, new AdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdCountdown(long tick) {

            }

            @Override
            public void onAdLoadFailed(WZAdError adError) {
                parent.setVisibility(View.GONE);
            }

            @Override
            public void onAdShown(WzAdInfo navigateInfo) {
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShowFailed(WZAdError adError) {
                parent.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed(long closeTime) {
                parent.setVisibility(View.GONE);
            }

            @Override
            public void onAdPlayError() {

            }
        });
    }

    /**
     * 展示实时信息流
     *
     * @param activity 页面的context
     * @param parent   广告容器的父布局
     * @param postid   广告位id
     * @param pageid   广告场景positionId
     */
    public void showInfoFlowAd(Activity activity, ViewGroup parent, String postid, String pageid, AdEventListener eventAdListener) {
        QuickManager.INSTANCE.showRealTimeInfoFlow(activity, parent, postid, pageid, 1, null, 1F, eventAdListener);
    }

    public void setRewardAdInfo(WzAdInfo rewardAdInfo) {
        this.rewardAdInfo = rewardAdInfo;
    }

    public WzAdInfo getRewardAdInfo() {
        return rewardAdInfo;
    }

    /**
     * A null config or base returns true; otherwise only a flag equal to 1 returns true.
     */
    public final boolean isDelayPopupButton() {
        NewDynamicConfig configBean = ConfigManager3.getInstance().getConfig();
        if (configBean == null) return true;
        if (configBean.getBase() == null) return true;
        return configBean.getBase().getIsdelaypopupbutton() == 1;
    }

    /**
     * 激励视频展示期间，按配置的间隔时间展示插屏广告
     */
    public final void startInsertCountdown(String placeId) {
        NewDynamicConfig configBean = ConfigManager3.getInstance().getConfig();
        // Uses 5000 ms when the in-video config is missing; a configured value is used as-is. For
        // example, with 8000 an interstitial comes 8 s after the reward shows, and again 8 s after
        // each interstitial is dismissed, until afterInterstitialAd cancels rewardTimer.
        int intervaltime = 5000; // 默认值
        if (configBean != null && configBean.getAdcontrol() != null && configBean.getAdcontrol().getAdinvideo() != null) {
            intervaltime = configBean.getAdcontrol().getAdinvideo().getIntervaltimeinvideo();
            HzLogger.debugDefault("AdManager 插屏间隔时间：" + intervaltime);
        }
        // A null timer means the reward flow has ended or its load failed, so no interstitial is
        // scheduled.
        if (rewardTimer == null) {
            return;
        }
        rewardTimer.countdown(intervaltime, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void doNext(long remainder) {
            }

            @Override
            public void onComplete() {
                // Without a known reward network no interstitial is shown, which also ends the
                // repeat chain, since only an interstitial dismissal restarts the countdown.
                if (rewardNetwork != null) {
                    HzLogger.debugDefault("AdManager  当前激励视频的广告主：" + rewardNetwork.getName());
                    QuickManager.INSTANCE.updateAdShowTimeInterval(3, rewardNetwork);
                    showInterstitialInReward(placeId);
                } else {
                    HzLogger.debugDefault("AdManager 未获取到激励视频广告主");
                }
            }
        });

    }

    /**
     * 倒计时结束后展示激励视频内插屏
     */
    public final void startRewardIntervalCountdown(long intervaltime, String positionId) {
        // Runs showInterstitialInReward once after intervaltime ms. Unlike startInsertCountdown,
        // it neither updates the show interval nor checks rewardNetwork, and it does nothing while
        // rewardIntervalTimer is null.
        if (rewardIntervalTimer == null) {
            return;
        }
        rewardIntervalTimer.countdown(intervaltime, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void onComplete() {
                showInterstitialInReward(positionId);
            }

            @Override
            public void doNext(long remainder) {

            }
        });
    }

    /**
     * 展示插屏广告
     *
     * @param positionId 广告场景positionId
     */
    public final void showInterstitialInReward(String positionId) {
        // Shows on the tracked top activity with the plain interstitial id and autoDismiss false.
        // Only onAdDismissed restarts the countdown; load, show or play failures just log, so the
        // chain stops there.
        showInterstitialVideo(ActivityTracker3.getInstance().getTopActivity(), false, AdConfig.mAdConfigBean.getInterstitialID(), positionId, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                HzLogger.debugDefault("AdManager 激励视频内插屏加载成功 ");
            }

            @Override
            public void onAdCountdown(long tick) {

            }

            @Override
            public void onAdLoadFailed(WZAdError adError) {
                HzLogger.debugDefault("AdManager 激励视频内插屏展示失败 ");
            }

            @Override
            public void onAdShowFailed(WZAdError adError) {
                HzLogger.debugDefault("AdManager 激励视频内插屏加载失败 ");
            }

            @Override
            public void onAdShown(WzAdInfo nagivateInfo) {
                HzLogger.debugDefault("AdManager 激励视频内插屏展示成功 ");
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdPlayError() {
                HzLogger.debugDefault("AdManager 激励视频内插屏播放失败 ");
            }

            @Override
            public void onAdDismissed(long adProgress) {
                startInsertCountdown(positionId);
            }
        });
    }

    /**
     * Passes straight through, but QuickManager takes postid before autoDismiss.
     */
    public void watchRewardVideo(Activity activity, boolean autoDismiss, String postid, String positionId, AdEventListener eventAdListener) {
        QuickManager.INSTANCE.watchRewardVideo(activity, postid, autoDismiss, positionId, eventAdListener);
    }

    /**
     * When the user is banned or interstitials are limited, this returns without calling any
     * listener method. The callers in this class check the limit beforehand through
     * isPreVideoAdsAllowed or isPostVideoAdsAllowed.
     */
    public void showInterstitialVideo(Activity activity, boolean autoDismiss, String postid, String positionId, AdEventListener eventAdListener) {
        if (BlackUserManager.getInstance().isAdBanned())
            return;
        if (AdConfigManager.getInstance().isInterstitialLimitAll())
            return;
        QuickManager.INSTANCE.watchInterstitialVideo(activity, postid, positionId, autoDismiss, eventAdListener);
    }
}
