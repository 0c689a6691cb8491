/*
 * Connects the app's ad interface to the per-format ad managers. Each load method either builds a
 * manager or uses a singleton, wraps the caller's AdEventListener in a format-specific callback,
 * and converts AdInfo3 and AdError2 results into the Wz types before passing them on; the
 * reporting hooks convert in the other direction. Several paths share instance state: one
 * loadingDialog, the feedAd, splashAd, openSplashAd and bannerController instances, and the
 * overlayAd dialog, so each new call replaces whatever an earlier call left there. Three SPUtils
 * timestamps throttle repeat taps on the reward-video, full-screen and interstitial flows to one
 * per 1.5 seconds. Five refresh methods, run together by onAdExposed, rebuild each format's
 * blocked-platform set from the risk limit plus AdConfigManager's providers, map it to id strings,
 * and push the result to StayTimerController and to CMCSDK's per-placement filters.
 */
package com.lanmelor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.Size;
import android.view.ViewGroup;
import android.view.Window;

import com.velvovel.crestgain.core.api.CMCSDK;
import com.hz.ad.sdk.type.NetworkType;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.ad.HzAdApi;
import com.hz.wzsdk.ad.NativeDrawPreloadAd;
import com.hz.wzsdk.ad.NativeExpressPrelaodAd;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.AdLoadingNewDialog;
import com.lanlara.risk.utils.RiskConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Adapter that passes AdNetworkAdapter calls to the individual ad managers. It converts AdInfo3
 * and AdError2 into the WzAdInfo and WZAdError types, and keeps per-format sets of blocked
 * platform keys.
 */
public class AdController extends AdNetworkAdapter {

    /**
     * SPUtils key for the time loadInterstitialAd's reward-video flow last showed or failed. A new
     * tap is refused while less than 1500 ms have passed since then.
     */
    public static final String REWARD_LOOP_TIME_KEY = "loop_loading_dialog_time_reward";

    /**
     * Throttle timestamp for the full-screen video flow in loadSplashAd. It is written only when a
     * load or show result arrives and autoDismissLoadingDialog was set.
     */
    public static final String FULL_LOOP_TIME_KEY = "loop_loading_dialog_time_full";

    /**
     * Throttle timestamp for loadInterstitial's interstitial flow, used the same way as the other
     * two keys.
     */
    public static final String INTERSTITIAL_LOOP_TIME_KEY = "loop_loading_dialog_time_interstitial";

    /**
     * One loading dialog shared by loadVideoAd, loadSplashAd, loadInterstitialAd and
     * loadInterstitial. Each new flow overwrites it and every dismiss path nulls it, so a late
     * callback from an older flow dismisses whichever dialog is current at that moment.
     */
    public AdLoadingNewDialog loadingDialog;

    /**
     * Created by the first loadSizedNativeAd or loadTemplateAd call and reused afterwards, so its
     * width is fixed by that first call. getNativeAdView reads its ad, and onAdStarted destroys
     * its ads but keeps the instance.
     */
    public FeedAdManager feedAd;

    /**
     * Splash created by preloadSplashAd. isReady checks it, removeAdView shows it, and its own
     * listener destroys and nulls it on close or skip.
     */
    public SplashAd splashAd;

    /**
     * Splash created by loadRewardAd. isAdExpired checks it, showBannerAd shows it and
     * getOpenSplashAdInfo reads it. Like splashAd, its listener nulls it on close or skip.
     */
    public SplashAd openSplashAd;

    /**
     * Replaced on every loadExpressAd or loadBannerAd call, so destroyAd reaches only the
     * controller created most recently.
     */
    public BannerAdController bannerController;

    /**
     * Overlay dialog shown over a reward video or interstitial once that ad is shown. It is
     * replaced on each show and dismissed from the close, show-failure, cancel and play-error
     * callbacks.
     */
    public AdShowState overlayAd;

    // 激励黑名单
    public HashSet<String> rewardFilterIds = new HashSet<>();

    // 全屏黑名单
    public HashSet<String> fullFilterIds = new HashSet<>();

    // 信息流黑名单
    public HashSet<String> feedFilterIds = new HashSet<>();

    // Banner黑名单
    public HashSet<String> bannerFilterIds = new HashSet<>();

    // 插屏黑名单
    public HashSet<String> interstitialFilterIds = new HashSet<>();

    @Override
    public void destroyAd() {
        // Does nothing until a banner has been loaded, because bannerController starts out null.
        if (bannerController != null) {
            bannerController.destroyBanner();
        }
    }

    @Override
    public void showAdWithLimits(Activity context, String adSpaceId, String limitType, int limitId, int limitHours, int limitBatch, AdListener3 listener) {
        // A new MixAdController is built on every call, so limits never carry over from one call
        // to the next.
        MixAdController mixAdController = new MixAdController(adSpaceId);
        // setLimits takes hours, batch and then id, which is not the order of this method's
        // parameters. It must run before showAdSimple, which reads these limits.
        mixAdController.setLimits(limitHours, limitBatch, limitId);
        mixAdController.showAdSimple(context, limitType, listener);
    }

    /**
     * Combines a format's risk-control list with the provider list from AdConfigManager. If
     * configLimits is null, the provider list is returned as is, in its original order. Otherwise
     * the result is a new deduplicated list in HashSet order. For example, ["ks","gdt"] merged
     * with ["gdt","tt"] gives ks, gdt and tt in some order. getProviders() must not return null:
     * addAll(null) throws here, and on the null branch callers would pass null to their own
     * addAll.
     */
    public final List<String> mergeWithLimits(List<String> configLimits) {
        // 风控限制广告商ID
        List<String> riskLimitList = AdConfigManager.getInstance().getProviders();
        // Stays an empty, separate list when configLimits is null; only the non-null branch
        // replaces it with the merged result.
        List<String> algorithmLimit = new ArrayList<>();
        List<String> merge = null;

        // 业务算法限制或者广告主屏蔽列表，去重的情况
        if (configLimits != null) {
            // The set is seeded with configLimits and then the providers are added, which removes
            // duplicates both within and across the two lists. For example, ["a","a"] with
            // ["a","b"] gives two entries.
            HashSet<String> uniqueSet = new HashSet<>(configLimits);
            uniqueSet.addAll(riskLimitList);
            algorithmLimit = new ArrayList<>(uniqueSet);
            merge = algorithmLimit;
        } else {
            // The provider list object itself is returned, not a copy, so the caller's addAll
            // reads AdConfigManager's list directly.
            merge = riskLimitList;
        }

        return merge;
    }

    @Override
    public void onNetworkChanged(int i, NetworkType networkType) {
        // i is a format code: 1 goes to the video record/limit pair, 2 to full, 3 to interstitial,
        // 4 to info flow and 5 to banner; any other value does nothing. Each branch records the
        // show before calling the matching limit method, so the limit method runs after this show
        // is recorded. networkType is passed through unconverted.
        if (i == 1) {
            StayTimerController.getInstance().recordVideoShow(networkType);
            StayTimerController.getInstance().limitVideo();
        } else if (i == 2) {
            StayTimerController.getInstance().recordFullShow(networkType);
            StayTimerController.getInstance().limitFull();
        } else if (i == 3) {
            StayTimerController.getInstance().recordInterstitialShow(networkType);
            StayTimerController.getInstance().limitInterstitial();
        } else if (i == 4) {
            StayTimerController.getInstance().recordInfoShow(networkType);
            StayTimerController.getInstance().limitInfoFlow();
        } else if (i == 5) {
            StayTimerController.getInstance().recordBannerShow(networkType);
            StayTimerController.getInstance().limitBanner();
        }
    }

    @Override
    public void loadVideoAd(Activity context, String adSpaceId, AdEventListener listener) {
        // Shows a loading dialog until the voice ad loads or fails, or until it closes.
        // onDataRefreshed reports a load failure and also dismisses the dialog.
        loadingDialog = new AdLoadingNewDialog(context);
        // The dialog is shown before the request starts, so every callback below finds it set,
        // even one that fires at once.
        loadingDialog.show();

        VoiceRedPacketAdManager.getInstance().loadVoiceAd(context, adSpaceId, new BaseView2() {

            @Override
            public void addDisposable(AdInfo3 adInfo) {
                // Success path: the dialog is dismissed before the listener hears of the ad, so
                // onAdInfoLoaded runs with no loading dialog on screen.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }
            }

            @Override
            public void showMessage(String msg, String s, String disposable) {
                // Forwarded as a countdown of 0. None of the three strings is passed on, and the
                // dialog stays up.
                if (listener != null) {
                    listener.onAdCountdown(0);
                }
            }

            @Override
            public void showError(String placementId) {
                // Reaches the caller as onAdLoaded. The placement id is dropped and the dialog
                // stays up.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void hideLoading() {
                // A close is reported with a close time of 0, and the dialog is then released.
                if (listener != null) {
                    listener.onAdClosed(0);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onDataFailed(AdError2 adError) {
                // A show failure is reported to the caller before the dialog is released.
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onDataRefreshed(AdError2 adError) {
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    @Override
    public void refreshInterstitialFilter() {
        // The set is cleared first so it never holds keys from an earlier refresh; on the
        // whitelist return it stays empty.
        interstitialFilterIds.clear();
        // When whitelisted, both interstitial placements get an empty filter and the method
        // returns early. StayTimerController keeps whatever interstitial list it was last given, because
        // it is not updated on this path.
        if (AdConfigManager.getInstance().isWhiteListed()) {
            List<String> list = Collections.emptyList();

            // AdConfig.mAdConfigBean must already be set here, because this method never
            // initializes it.
            CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getInterstitialID(), list);
            CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getInterstitialContinuousID(), list);
            return;
        }

        // 防刷风控：屏蔽的广告主
        List<String> algorithmLimit = AdConfigManager.getInstance().getInterstitialLimit();

        // Builds a comma-joined string with a trailing comma for the risk report. For example,
        // ["x","y"] gives "x,y,", and a null or empty limit gives an empty string.
        String adIds = "";
        if (algorithmLimit != null) {
            for (int i = 0; i < algorithmLimit.size(); i++) {
                adIds += algorithmLimit.get(i) + ",";
            }
        }
        // 上报风控数据
        RiskReporter.reportSpace(RiskConstant.AdSpaceType.AD_SPACE_TYPE_INTERSTITIAL, adIds);
        HzLogger.debug2("广告主屏蔽","插频风控防刷限制的广告主：" + GsonUtils.toJson(algorithmLimit));

        // A null limit falls back to the provider list alone inside mergeWithLimits, so the report
        // above and the final filter can differ.
        List<String> merge = mergeWithLimits(algorithmLimit);
        // The set now holds platform keys, not the id strings that CMCSDK filters by.
        interstitialFilterIds.addAll(merge);
        HzLogger.debug2("广告主屏蔽","插频合并后限制的广告主：" + GsonUtils.toJson(merge));

        // Turns platform keys into the id strings CMCSDK filters by. The same set goes to
        // StayTimerController and to both placements, so all three stay consistent.
        HashSet<String> hashSet = new HashSet<>();

        // The isEmpty check only skips an empty loop. An empty key set still produces an empty id
        // set, which is pushed below like any other.
        if (!interstitialFilterIds.isEmpty()) {
            for (String id : interstitialFilterIds) {
                addNetworkFirmIds(hashSet, id);
            }
        }

        // StayTimerController receives this HashSet instance itself, while each placement below
        // receives its own ArrayList built from it.
        StayTimerController.getInstance().setInterstitialLimitList(hashSet);
        Log.e("广告主屏蔽", "插屏最终限制的广告主列表：" + GsonUtils.toJson(hashSet));

        // 插屏屏蔽广告主
        CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getInterstitialID(), new ArrayList<>(hashSet));
        CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getInterstitialContinuousID(), new ArrayList<>(hashSet));
    }

    @Override
    public void prepareAd(Activity activity) {
        // A finishing or destroyed activity gets nothing prepared, so none of the managers is
        // handed a dying context.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The express preload is given the tracker's current page, not the activity argument.
        NativeExpressPrelaodAd.instance.onCreate(ActivityTracker3.getInstance().getCurrentPage());

        // The reward preload runs first, then both interstitial placements are prepared; resumeAd
        // prepares the same pair again.
        RewardVideoAdManager.getInstance().preload(activity, AdConfig.mAdConfigBean.getRewardID());

        InterstitialAdManager.getInstance().prepare(activity, AdConfig.mAdConfigBean.getInterstitialID());
        InterstitialAdManager.getInstance().prepare(activity, AdConfig.mAdConfigBean.getInterstitialContinuousID());
    }

    @Override
    public AdInfo3 getNativeAdView() {
        // Null until a feed call has created feedAd.
        if (feedAd != null) {
            return feedAd.getAdInfo();
        }
        return null;
    }

    @Override
    public void showBannerAd(ViewGroup viewGroup) {
        // 开屏全场景屏蔽
        if (AdConfigManager.getInstance().isSplashLimitAll()) {
            HzLogger.warnDefault("禁止展示开屏广告");
            return;
        }

        // 展示开屏广告
        if (isAdExpired()) {
            // isAdExpired is true only while openSplashAd exists and reports loaded, so this shows
            // the splash that loadRewardAd created into viewGroup and never dereferences a null
            // field.
            openSplashAd.show(viewGroup);
        }
    }

    @Override
    public void resumeAd(Activity activity) {
        // Uses the same liveness check as prepareAd, but only the two interstitial placements are
        // prepared again.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            InterstitialAdManager.getInstance().prepare(activity, AdConfig.mAdConfigBean.getInterstitialID());
            InterstitialAdManager.getInstance().prepare(activity, AdConfig.mAdConfigBean.getInterstitialContinuousID());
        }
    }

    @Override
    public void loadRewardAd(Activity activity, String adSpaceId, AdEventListener listener) {
        // AdConfig is initialized lazily because the splash id and default splash config are read
        // from mAdConfigBean on the next statement.
        if (AdConfig.mAdConfigBean == null) {
            AdConfig.init();
        }

        // Each call replaces openSplashAd. Within this class, the listener below is the only place
        // that destroys it.
        openSplashAd = new SplashAd(activity, AdConfig.mAdConfigBean.getSplashID(),
                adSpaceId, AdConfig.mAdConfigBean.getDefaultSplashConfig());
        openSplashAd.setListener(new SplashAdListener() {

            @Override
            public void onAdClosed() {
                // The splash is destroyed and nulled before the caller is notified, so isAdExpired
                // is already false and getOpenSplashAdInfo already null when onAdClosed reaches
                // the caller.
                if (openSplashAd != null) {
                    openSplashAd.destroy();
                    openSplashAd = null;
                }

                if (listener != null) {
                    listener.onAdClosed(0);
                }
            }

            @Override
            public void onAdFailed(AdError2 adError) {
                // Every failure goes through DelayPutStatHelper's throttled call with the
                // open_ad_fail key and location, before the caller is told.
                DelayPutStatHelper.DelayPutStatMnum openAdFail = DelayPutStatHelper.DelayPutStatMnum.open_ad_fail;
                DelayPutStatHelper.getInstance().putStatThrottled(openAdFail.key, openAdFail.loc);

                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onAdSkip() {
                // A skip is handled exactly like a close: the splash is destroyed and the caller
                // receives onAdClosed(0).
                onAdClosed();
            }

            @Override
            public void onAdShowError(AdError2 adError) {
                // onAdShowError reaches the caller as a load failure, while onAdFailed above
                // reaches it as a show failure.
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onAdSuccess(AdInfo3 adInfo) {
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(boolean b) {
                // The boolean from the splash is not passed on.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
        // load() is called only after setListener, so the listener is in place before any result
        // can arrive.
        openSplashAd.load();
    }

    /**
     * Maps by constant name: each of the twenty listed constants goes to the same-named constant
     * of the wzsdk enum, and null or any other constant falls through to UNKNOWN. A constant added
     * to either enum needs a case here as well, or it is reported as UNKNOWN.
     */
    public final com.hz.wzsdk.core.ad.NetworkType toWzNetworkType(com.hz.ad.sdk.type.NetworkType networkType) {
        if (networkType != null) {
            switch(networkType){
                case HXLY:
                    return com.hz.wzsdk.core.ad.NetworkType.HXLY;
                case ADMATE:
                    return com.hz.wzsdk.core.ad.NetworkType.ADMATE;
                case CX:
                    return com.hz.wzsdk.core.ad.NetworkType.CX;
                case YD:
                    return com.hz.wzsdk.core.ad.NetworkType.YD;
                case BZ:
                    return com.hz.wzsdk.core.ad.NetworkType.BZ;
                case BAIDU:
                    return com.hz.wzsdk.core.ad.NetworkType.BAIDU;
                case SIGMOB:
                    return com.hz.wzsdk.core.ad.NetworkType.SIGMOB;
                case OCTOPUS:
                    return com.hz.wzsdk.core.ad.NetworkType.OCTOPUS;
                case KS:
                    return com.hz.wzsdk.core.ad.NetworkType.KS;
                case GDT:
                    return com.hz.wzsdk.core.ad.NetworkType.GDT;
                case MINTEGRAL:
                    return com.hz.wzsdk.core.ad.NetworkType.MINTEGRAL;
                case PANGLE:
                    return com.hz.wzsdk.core.ad.NetworkType.PANGLE;
                case TOPON:
                    return com.hz.wzsdk.core.ad.NetworkType.TOPON;
                case LX:
                    return com.hz.wzsdk.core.ad.NetworkType.LX;
                case WM:
                    return com.hz.wzsdk.core.ad.NetworkType.WM;
                case KLEVIN:
                    return com.hz.wzsdk.core.ad.NetworkType.KLEVIN;
                case JG:
                    return com.hz.wzsdk.core.ad.NetworkType.JG;
                case XH:
                    return com.hz.wzsdk.core.ad.NetworkType.XH;
                case MG:
                    return com.hz.wzsdk.core.ad.NetworkType.MG;
                case DM:
                    return com.hz.wzsdk.core.ad.NetworkType.DM;
                default:
                    break;
            }
        }
        return com.hz.wzsdk.core.ad.NetworkType.UNKNOWN;
    }

    @Override
    public void loadSizedNativeAd(Activity context, ViewGroup container, String placementId, String limitSource, int maxCount, Size size, float width, AdEventListener listener) {
        // feedAd is built only once. width matters only on that first call; later calls reuse the
        // instance with its original width.
        if (feedAd == null) {
            feedAd = new FeedAdManager(width);
        }
        // posId and maxCount are overwritten on every call, so a later loadTemplateAd or
        // loadSizedNativeAd call changes them on the shared instance.
        feedAd.posId = placementId;
        feedAd.maxCount = maxCount;
        // limitSource is passed as the second argument and placementId reaches the manager through
        // posId.
        feedAd.showAd(context, limitSource, container, null, new FeedAdManager.FeedAdListener() {

            @Override
            public void onError(AdError2 adError) {
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShown(AdInfo3 info) {
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(info));
                }
            }
        });
    }

    @Override
    public void releaseAd() {
        // Reward refresh. The set is cleared before anything else, so a whitelisted user ends up
        // with an empty set.
        rewardFilterIds.clear();
        // Same whitelist short-cut as the interstitial refresh, but only the reward placement is
        // cleared. StayTimerController's reward list is left unchanged.
        if (AdConfigManager.getInstance().isWhiteListed()) {
            List<String> list = Collections.emptyList();

            CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getRewardID(), list);
            return;
        }

        // 限制广告主ID
        List<String> algorithmLimit = AdConfigManager.getInstance().getVideoLimit();

        // Same trailing-comma join as the other refreshers; a null limit leaves the string empty.
        String adIds = "";
        if (algorithmLimit != null) {
            for (int i = 0; i < algorithmLimit.size(); i++) {
                adIds += algorithmLimit.get(i) + ",";
            }
        }
        // 上报风控数据
        RiskReporter.reportSpace(RiskConstant.AdSpaceType.AD_SPACE_TYPE_REWARDED_VIDEO, adIds);
        HzLogger.debug2("广告主屏蔽","激励视频风控防刷限制的广告主：" + GsonUtils.toJson(algorithmLimit));

        // The rewarded-video report above uses only the raw risk list, while this merge also adds
        // the provider keys.
        List<String> merge = mergeWithLimits(algorithmLimit);
        rewardFilterIds.addAll(merge);
        HzLogger.debug2("广告主屏蔽","激励视频合并后限制的广告主：" + GsonUtils.toJson(merge));

        HashSet<String> hashSet = new HashSet<>();

        // Each key can add zero, one or two id strings; an unknown key adds none.
        if (!rewardFilterIds.isEmpty()) {
            for (String id : rewardFilterIds) {
                addNetworkFirmIds(hashSet, id);
            }
        }

        // Only StayTimerController's reward list is replaced here; the other formats' lists are
        // left as they are.
        StayTimerController.getInstance().setRewardLimitList(hashSet);
        Log.e("广告主屏蔽", "激励视频最终限制的广告主列表：" + GsonUtils.toJson(hashSet));

        // 激励屏蔽广告主
        CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getRewardID(), new ArrayList<>(hashSet));
    }

    /**
     * Copies the error code, message, platform code and platform message in that order. adError
     * must be non-null; every callback in this class passes the manager's error straight in.
     */
    public final WZAdError toWZAdError(AdError2 adError) {
        return new WZAdError(adError.getErrorCode(), adError.getErrorMsg(),
                adError.getPlatformCode(), adError.getPlatformMsg());
    }

    /**
     * Builds an AdInfo3 from a WzAdInfo field by field, the reverse of toWzAdInfo. The network
     * type goes through fromWzNetworkType, so an unmapped type becomes UNKNOWN. info must be
     * non-null.
     */
    public final AdInfo3 fromWzAdInfo(WzAdInfo info) {
        AdInfo3 adInfo = new AdInfo3(info.getPlaceId(), info.getAdType());
        adInfo.setEcpm(info.getEcpm());
        adInfo.setIcpm(info.getIcpm());
        adInfo.setNetworkPlacementId(info.getNetworkPlacementId());
        adInfo.setShowId(info.getShowId());
        adInfo.setPlaceId(info.getPlaceId());
        adInfo.setHzPlaceId(info.getHzPlaceId());
        adInfo.setAdType(info.getAdType());
        adInfo.setNetworkType(fromWzNetworkType(info.getNetworkType()));
        adInfo.setStepNum(info.getStepNum());
        adInfo.setUuid(info.getUuid());
        adInfo.setAdSourceId(info.getAdSourceId());
        adInfo.setAdSourceIndex(info.getAdSourceIndex());
        adInfo.setRequestId(info.getRequestId());
        adInfo.setSegmentId(info.getSegmentId());
        adInfo.setSegmentName(info.getSegmentName());
        // The A/B test id uses differently cased accessors on the two types: getaBTestId on
        // WzAdInfo and setAbTestId on AdInfo3.
        adInfo.setAbTestId(info.getaBTestId());
        adInfo.setExpireTimestamp(info.getExpireTimestamp());
        adInfo.setTransId(info.getTransId());
        adInfo.setSelfRender(info.isSelfRender());
        return adInfo;
    }

    /**
     * Copies field by field in the other direction and is used by every success callback in this
     * class. adInfo must be non-null.
     */
    public final WzAdInfo toWzAdInfo(AdInfo3 adInfo) {
        WzAdInfo info = new WzAdInfo(adInfo.getPlaceId(), adInfo.getAdType());
        info.setEcpm(adInfo.getEcpm());
        info.setIcpm(adInfo.getIcpm());
        info.setNetworkPlacementId(adInfo.getNetworkPlacementId());
        info.setShowId(adInfo.getShowId());
        info.setPlaceId(adInfo.getPlaceId());
        info.setHzPlaceId(adInfo.getHzPlaceId());
        info.setAdType(adInfo.getAdType());
        // The network type is converted rather than copied, so any constant outside the twenty
        // mapped names arrives as UNKNOWN.
        info.setNetworkType(toWzNetworkType(adInfo.getNetworkType()));
        info.setStepNum(adInfo.getStepNum());
        info.setUuid(adInfo.getUuid());
        info.setAdSourceId(adInfo.getAdSourceId());
        info.setAdSourceIndex(adInfo.getAdSourceIndex());
        info.setRequestId(adInfo.getRequestId());
        info.setSegmentId(adInfo.getSegmentId());
        info.setSegmentName(adInfo.getSegmentName());
        info.setaBTestId(adInfo.getAbTestId());
        info.setExpireTimestamp(adInfo.getExpireTimestamp());
        info.setTransId(adInfo.getTransId());
        info.setSelfRender(adInfo.isSelfRender());
        return info;
    }

    /**
     * Mirror of toWzNetworkType with the same twenty names; null or an unlisted constant returns
     * the SDK enum's UNKNOWN. Both switches must be changed together, or a round trip loses the
     * type.
     */
    public final com.hz.ad.sdk.type.NetworkType fromWzNetworkType(com.hz.wzsdk.core.ad.NetworkType networkType) {
        if (networkType != null) {
            switch(networkType){
                case HXLY:
                    return com.hz.ad.sdk.type.NetworkType.HXLY;
                case ADMATE:
                    return com.hz.ad.sdk.type.NetworkType.ADMATE;
                case CX:
                    return com.hz.ad.sdk.type.NetworkType.CX;
                case YD:
                    return com.hz.ad.sdk.type.NetworkType.YD;
                case BZ:
                    return com.hz.ad.sdk.type.NetworkType.BZ;
                case BAIDU:
                    return com.hz.ad.sdk.type.NetworkType.BAIDU;
                case SIGMOB:
                    return com.hz.ad.sdk.type.NetworkType.SIGMOB;
                case OCTOPUS:
                    return com.hz.ad.sdk.type.NetworkType.OCTOPUS;
                case KS:
                    return com.hz.ad.sdk.type.NetworkType.KS;
                case GDT:
                    return com.hz.ad.sdk.type.NetworkType.GDT;
                case MINTEGRAL:
                    return com.hz.ad.sdk.type.NetworkType.MINTEGRAL;
                case PANGLE:
                    return com.hz.ad.sdk.type.NetworkType.PANGLE;
                case TOPON:
                    return com.hz.ad.sdk.type.NetworkType.TOPON;
                case LX:
                    return com.hz.ad.sdk.type.NetworkType.LX;
                case WM:
                    return com.hz.ad.sdk.type.NetworkType.WM;
                case KLEVIN:
                    return com.hz.ad.sdk.type.NetworkType.KLEVIN;
                case JG:
                    return com.hz.ad.sdk.type.NetworkType.JG;
                case XH:
                    return com.hz.ad.sdk.type.NetworkType.XH;
                case MG:
                    return com.hz.ad.sdk.type.NetworkType.MG;
                case DM:
                    return com.hz.ad.sdk.type.NetworkType.DM;
                default:
                    break;
            }
        }
        return com.hz.ad.sdk.type.NetworkType.UNKNOWN;
    }

    @Override
    public void loadSplashAd(Activity activity, String adSpaceId, boolean autoDismissLoadingDialog, AdEventListener listener) {
        if (autoDismissLoadingDialog){
            // Throttle example: with a stored time of 10,000 ms, a call at 11,000 ms (1,000 ms
            // elapsed) returns without notifying the listener, while a call at 11,600 ms goes
            // ahead. Only calls with autoDismissLoadingDialog set are throttled or show a dialog.
            if(System.currentTimeMillis() - SPUtils.getLong(FULL_LOOP_TIME_KEY, 0L) < 1500) {
                // 点击太快
                return;
            }

            loadingDialog = new AdLoadingNewDialog(activity);
            loadingDialog.show();
        }

        // Shows a full-screen video through FullVideoAdManager. The dialog and the timestamp are
        // touched only when autoDismissLoadingDialog is true, matching the check above.
        FullVideoAdManager.getInstance().showFullVideoDefault(activity, adSpaceId, new FullScreenListener() {

            @Override
            public void onShowFailed(AdError2 adError) {
                if (autoDismissLoadingDialog){
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    // The timestamp is written when a result arrives, not when the tap happens, so
                    // the 1.5 s window starts after the load or show has finished or failed.
                    SPUtils.putLong(FULL_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    // onClose sends the no-argument close, while onCloseTime sends the overload
                    // that carries the close time.
                    listener.onAdClosed();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onCountdown(long countdown) {
                if (listener != null) {
                    listener.onAdCountdown(countdown);
                }
            }

            @Override
            public void onLoadSuccess(AdInfo3 adInfo) {
                if (autoDismissLoadingDialog){
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SPUtils.putLong(FULL_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }
            }

            @Override
            public void onLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onCloseTime(long closeTime) {
                if (listener != null) {
                    listener.onAdClosed(closeTime);
                }
            }

            @Override
            public void onLoadFailed(AdError2 adError) {
                if (autoDismissLoadingDialog){
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SPUtils.putLong(FULL_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onPlayError() {
                if (listener != null) {
                    listener.onAdPlayError();
                }
            }

            @Override
            public void onVideoComplete() {
            }
        });
    }

    @Override
    public void onAdClicked() {
        // Full-screen refresh for the single full-screen placement, done the same way as the other
        // refreshers. On the whitelist return, StayTimerController keeps its previous full-screen
        // list.
        fullFilterIds.clear();
        // 全屏广告屏蔽
        if (AdConfigManager.getInstance().isWhiteListed()) {
            List<String> list = Collections.emptyList();

            CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getFullID(), list);
            return;
        }

        // Joined with a trailing comma for the report; a null limit leaves it empty.
        String adIds = "";
        // 限制广告主ID
        List<String> algorithmLimit = AdConfigManager.getInstance().getFullLimit();
        if (algorithmLimit != null) {
            for (int i = 0; i < algorithmLimit.size(); i++) {
                adIds += algorithmLimit.get(i) + ",";
            }
        }
        // 上报风控数据
        RiskReporter.reportSpace(RiskConstant.AdSpaceType.AD_SPACE_TYPE_FULL_VIDEO, adIds);
        HzLogger.debug2("广告主屏蔽","全屏风控防刷限制的广告主：" + GsonUtils.toJson(algorithmLimit));

        // merge can be the provider list itself when the risk limit is null; addAll copies its
        // keys into fullFilterIds.
        List<String> merge = mergeWithLimits(algorithmLimit);
        fullFilterIds.addAll(merge);
        HzLogger.debug2("广告主屏蔽","全屏视频合并后限制的广告主：" + GsonUtils.toJson(merge));

        HashSet<String> hashSet = new HashSet<>();

        if (!fullFilterIds.isEmpty()) {
            for (String id : fullFilterIds) {
                addNetworkFirmIds(hashSet, id);
            }
        }

        // The id set is stored as the full-screen limit list before the placement filter is set.
        StayTimerController.getInstance().setFullLimitList(hashSet);
        Log.e("广告主屏蔽", "全屏视频最终限制的广告主列表：" + GsonUtils.toJson(hashSet));

        // 全屏屏蔽广告主
        CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getFullID(), new ArrayList<>(hashSet));
    }

    @Override
    public void loadExpressAd(Activity activity, ViewGroup expressContainer, String adSpaceId, String limitSource, AdEventListener listener) {
        // Calls loadBannerForPlacement with limitSource, whereas loadBannerAd calls
        // loadDefaultBanner without one. The callback mapping is otherwise the same.
        bannerController = BannerAdController.newInstance();
        bannerController.loadBannerForPlacement(activity, expressContainer, adSpaceId, limitSource, new BannerAdListener() {
            @Override
            public void onBannerLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onBannerAdFailed(AdError2 adError) {
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onBannerInfoReady(AdInfo3 adInfo) {
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }
            }

            @Override
            public void onBannerClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onBannerShowFailed(AdError2 adError) {
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onBannerClosed() {
                // A banner close is reported with a close time of 0.
                if (listener != null) {
                    listener.onAdClosed(0);
                }
            }
        });
    }

    @Override
    public void removeAdView(ViewGroup viewGroup) {
        // 开屏全场景屏蔽
        if (AdConfigManager.getInstance().isSplashLimitAll()) {
            HzLogger.warnDefault("禁止展示开屏广告");
            return;
        }

        // isReady protects against a null or unloaded splashAd. This path shows the
        // preloadSplashAd splash, while showBannerAd shows openSplashAd.
        if (isReady()) {
            splashAd.show(viewGroup);
        }
    }

    @Override
    public void loadInterstitialAd(Activity activity, String limitId, boolean autoDismissLoadingDialog, String adId, AdEventListener listener) {
        if (autoDismissLoadingDialog){
            // Uses REWARD_LOOP_TIME_KEY because this flow shows a reward video through
            // RewardVideoAdManager.
            if(System.currentTimeMillis() - SPUtils.getLong(REWARD_LOOP_TIME_KEY, 0L) < 1500) {
                //点击太快
                if (listener != null) {
                    // Unlike loadSplashAd and loadInterstitial, a throttled tap here is reported
                    // to the listener as error code "-3" instead of returning silently.
                    listener.onAdShowFailed(new WZAdError("-3", "请稍后再试"));
                }
                return;
            }

            loadingDialog = new AdLoadingNewDialog(activity);
            loadingDialog.show();
            // The callback is attached right after show(). It acts only when the countdown ends by
            // manual cancel, and then starts the CUSTOM_REWARD flow with adId through
            // QuickManager.
            loadingDialog.setDismissCallback(new AdLoadingNewDialog.DismissCallback() {

                @Override
                public void onCountdownFinished(boolean isManualCancel) {
                    if (isManualCancel) {
                        QuickManager.INSTANCE.startWithAndroid(activity, "CUSTOM_REWARD", adId);
                    }
                }
            });
        }

        // limitId is the placement passed to showRewardVideo and used in the overlay logs; adId is
        // used only by the cancel callback above.
        RewardVideoAdManager.getInstance().showRewardVideo(activity, limitId, new RewardListener() {

            @Override
            public void onLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onError(AdError2 adError) {
                if (autoDismissLoadingDialog) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SPUtils.putLong(REWARD_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onColsed(long l) {
                // Closing the video also dismisses any overlay shown in onShown.
                if (overlayAd != null) {
                    overlayAd.dismiss();
                    HzLogger.debug2("AdQuickProcessor叠加", "激励视频广告叠加广告弹窗关闭 === onRewardVideoClosed" + limitId);
                }
                if (listener != null) {
                    listener.onAdClosed(l);
                }
            }

            @Override
            public void onShown(AdInfo3 adInfo) {
                // The loading dialog is dismissed and the time stamped before the overlay is
                // built, so the loading dialog is gone before the overlay dialog appears.
                if (autoDismissLoadingDialog) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SPUtils.putLong(REWARD_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }

                NewDynamicConfig dynamicConfig = ConfigManager3.getInstance().getConfig();
                // Defaults to 1 (overlay on) whenever the dynamic config, its adcontrol or its
                // adinvideo part is missing. Only a stored flag other than 1 turns the overlay
                // off.
                int isVideoOpen = 1;
                if (dynamicConfig != null && dynamicConfig.getAdcontrol() != null && dynamicConfig.getAdcontrol().getAdinvideo() != null) {
                    isVideoOpen = dynamicConfig.getAdcontrol().getAdinvideo().getIsbannerinvideo();
                }

                if (isVideoOpen == 1) {
                    // The reward overlay is always built with videoShow 0, whereas
                    // loadInterstitial can pass 1.
                    int videoShow = 0;
                    // ContentConfig.mBaseFinalBean and its ad location must be non-null here,
                    // because nothing on this path checks them.
                    overlayAd = new AdShowState(ActivityTracker3.getInstance().getCurrentPage(), videoShow, ContentConfig.mBaseFinalBean.getHzAdLocation().getAdinvideo());
                    // requestWindowFeature must run before show(), because Android rejects window
                    // features once content has been added. The transparent ColorDrawable clears the
                    // dialog background.
                    overlayAd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    overlayAd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    overlayAd.show();

                    HzLogger.debug2("AdQuickProcessor叠加", "激励视频广告叠加广告弹窗展示" + limitId);
                } else {
                    HzLogger.warnDefault("未开启配置激励视频叠加广告");
                }
            }

            @Override
            public void onReward(long l) {
                // The reward callback's long is sent as onAdCountdown; no separate reward event is
                // sent.
                if (listener != null) {
                    listener.onAdCountdown(l);
                }
            }

            @Override
            public void onShowFailed(AdError2 adError) {
                // This reaches the caller as onAdLoadFailed and dismisses the overlay, while
                // onError above reaches it as onAdShowFailed and leaves the overlay alone.
                if (autoDismissLoadingDialog) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SPUtils.putLong(REWARD_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (overlayAd != null) {
                    overlayAd.dismiss();
                    HzLogger.debug2("AdQuickProcessor叠加", "激励视频广告叠加广告弹窗关闭 === onRewardVideoShowFailed" + limitId);
                }
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onPlayError() {
                if (overlayAd != null) {
                    overlayAd.dismiss();
                    HzLogger.debug2("AdQuickProcessor叠加", "激励视频广告叠加广告弹窗关闭 === onRewardVideoPlayError" + limitId);
                }
                if (listener != null) {
                    listener.onAdPlayError();
                }
            }
        });
    }

    @Override
    public void loadBannerAd(Activity activity, ViewGroup expressContainer, String adSpaceId, AdEventListener listener) {
        bannerController = BannerAdController.newInstance();
        bannerController.loadDefaultBanner(activity, expressContainer, adSpaceId, new BannerAdListener() {

            @Override
            public void onBannerLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onBannerAdFailed(AdError2 adError) {
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onBannerInfoReady(AdInfo3 adInfo) {
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }
            }

            @Override
            public void onBannerClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onBannerShowFailed(AdError2 adError) {
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onBannerClosed() {
                if (listener != null) {
                    listener.onAdClosed(0);
                }
            }
        });
    }

    @Override
    public void preloadSplashAd(Activity activity, String limitSource, AdEventListener listener) {
        // Each call replaces splashAd. Unlike loadRewardAd, this method does not call
        // AdConfig.init, so mAdConfigBean must already be set.
        splashAd = new SplashAd(activity, AdConfig.mAdConfigBean.getSplashID(), limitSource,
                AdConfig.mAdConfigBean.getDefaultSplashConfig());
        splashAd.setListener(new SplashAdListener() {

            @Override
            public void onAdClosed() {
                // Nulling the field here makes isReady false, so removeAdView cannot show a splash
                // that has already closed.
                if (splashAd != null) {
                    splashAd.destroy();
                    splashAd = null;
                }

                if (listener != null) {
                    listener.onAdClosed(0);
                }
            }

            @Override
            public void onAdFailed(AdError2 adError) {
                DelayPutStatHelper.DelayPutStatMnum openAdFail = DelayPutStatHelper.DelayPutStatMnum.open_ad_fail;
                DelayPutStatHelper.getInstance().putStatThrottled(openAdFail.key, openAdFail.loc);

                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onAdSkip() {
                // A skip is handled like a close, as in loadRewardAd.
                onAdClosed();
            }

            @Override
            public void onAdShowError(AdError2 adError) {
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onAdSuccess(AdInfo3 adInfo) {
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(boolean b) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
        // 开始加载
        splashAd.load();
    }

    @Override
    public void loadTemplateAd(Activity activity, ViewGroup viewGroup, String adSpaceId, int maxCount, Size adSize, float adWidth, AdEventListener listener) {
        if (feedAd == null) {
            feedAd = new FeedAdManager(adWidth);
        }
        // Shares feedAd with loadSizedNativeAd. Here the placement is always the configured feed
        // id, and adSpaceId is passed as the limit source.
        feedAd.posId = AdConfig.mAdConfigBean.getFeedID();
        feedAd.maxCount = maxCount;
        feedAd.showAd(activity, adSpaceId, viewGroup, null, new FeedAdManager.FeedAdListener() {

            @Override
            public void onError(AdError2 adError) {
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShown(AdInfo3 info) {
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(info));
                }
            }
        });
    }

    @Override
    public void onAdPaused() {
        // Banner refresh for both banner placements. The whitelist path empties both CMCSDK
        // filters and leaves StayTimerController's banner list as it was.
        bannerFilterIds.clear();
        if (AdConfigManager.getInstance().isWhiteListed()) {
            List<String> list = Collections.emptyList();

            CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getBannerID(), list);
            CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getBannerID2(), list);
            return;
        }

        // 防刷风控：屏蔽的广告主
        List<String> algorithmLimit = AdConfigManager.getInstance().getBannerLimit();

        // Same comma-joined report string as the other refreshers.
        String adIds = "";
        if (algorithmLimit != null) {
            for (int i = 0; i < algorithmLimit.size(); i++) {
                adIds += algorithmLimit.get(i) + ",";
            }
        }
        // 上报风控数据
        RiskReporter.reportSpace(RiskConstant.AdSpaceType.AD_SPACE_TYPE_BANNER, adIds);
        HzLogger.debug2("广告主屏蔽","Banner风控防刷限制的广告主：" + GsonUtils.toJson(algorithmLimit));

        List<String> merge = mergeWithLimits(algorithmLimit);
        bannerFilterIds.addAll(merge);
        HzLogger.debug2("广告主屏蔽","Banner合并后限制的广告主：" + GsonUtils.toJson(merge));

        HashSet<String> hashSet = new HashSet<>();

        if (!bannerFilterIds.isEmpty()) {
            for (String id : bannerFilterIds) {
                addNetworkFirmIds(hashSet, id);
            }
        }

        // Both banner placements below receive copies of this one set.
        StayTimerController.getInstance().setBannerLimitList(hashSet);
        Log.e("广告主屏蔽", "Banner最终限制的广告主列表：" + GsonUtils.toJson(hashSet));

        // Banner屏蔽广告主
        CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getBannerID(), new ArrayList<>(hashSet));
        CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getBannerID2(), new ArrayList<>(hashSet));
    }

    @Override
    public void loadRewardAdInto(Activity activity, String adSpaceId, ViewGroup container, AdEventListener listener) {
        // AdConfig is initialized lazily as in loadRewardAd, even though this path reads no config
        // field itself.
        if (AdConfig.mAdConfigBean == null) {
            AdConfig.init();
        }

        // Shows a splash straight into container through HzAdApi. No splash field is kept, so
        // isReady and isAdExpired do not reflect it, and a failure sends no open_ad_fail stat.
        HzAdApi.getInstance().showSplash(activity, adSpaceId, container,
                new SplashAdListener() {

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed(0);
                }
            }

            @Override
            public void onAdFailed(AdError2 adError) {
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onAdSkip() {
                onAdClosed();
            }

            @Override
            public void onAdShowError(AdError2 adError) {
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onAdSuccess(AdInfo3 adInfo) {
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(boolean b) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // True only while the preloadSplashAd splash exists and has loaded; its close and skip
        // callbacks null it.
        return splashAd != null && splashAd.isLoaded();
    }

    @Override
    public AdInfo3 getRewardAdInfo() {
        return RewardVideoAdManager.getInstance().getAdInfo();
    }

    @Override
    public AdInfo3 getOpenSplashAdInfo() {
        // Null once the splash has closed or been skipped, because the listener nulls the field.
        if (openSplashAd != null) {
            return openSplashAd.getAdInfo();
        }
        return null;
    }

    @Override
    public boolean isAdAvailable() {
        // True when the draw preloader holds at least one ad, meaning loadNativeAd has something
        // to show.
        return NativeDrawPreloadAd.instance.getAdSize() > 0;
    }

    @Override
    public void loadInterstitial(Activity activity, String limitId, String adId, boolean autoDismissLoadingDialog, AdEventListener listener) {
        if (autoDismissLoadingDialog){
            // Throttled by INTERSTITIAL_LOOP_TIME_KEY: a tap within 1500 ms of the last result
            // returns without reaching the listener.
            if(System.currentTimeMillis() - SPUtils.getLong(INTERSTITIAL_LOOP_TIME_KEY, 0L) < 1500) {
                //点击太快
                return;
            }

            loadingDialog = new AdLoadingNewDialog(activity);
            loadingDialog.show();
        }

        // Both limitId and adId are passed to InterstitialAdManager.loadAd; adId also tags the
        // overlay logs.
        InterstitialAdManager.getInstance().loadAd(activity, limitId, adId, new ExecutionListener() {
            @Override
            public void onLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onShown(AdInfo3 adInfo) {
                if (autoDismissLoadingDialog) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SPUtils.putLong(INTERSTITIAL_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(adInfo));
                }

                NewDynamicConfig dynamicConfig = ConfigManager3.getInstance().getConfig();
                // Defaults to 1 as in the reward flow, but read from the isbannerunderinterval
                // flag.
                int isVideoOpen = 1;
                if (dynamicConfig != null && dynamicConfig.getAdcontrol() != null && dynamicConfig.getAdcontrol().getAdinvideo() != null) {
                    isVideoOpen = dynamicConfig.getAdcontrol().getAdinvideo().getIsbannerunderinterval();
                }

                if (isVideoOpen == 1) {
                    // getNativeAdView supplies the current feed ad that the shown interstitial is
                    // compared with.
                    AdInfo3 currentAd = getNativeAdView();

                    int videoShow = 0;
                    // videoShow becomes 1 only when a feed ad exists and it differs from the shown
                    // interstitial in both network id and network name. If either one matches, it
                    // stays 0. Both AdInfo3 objects need a non-null network type, or the
                    // comparison throws.
                    if (currentAd != null) {
                        // 需要跟当前广告不同
                        if (currentAd.getNetworkType().getId() != adInfo.getNetworkType().getId() &&
                                !currentAd.getNetworkType().getName().equals(adInfo.getNetworkType().getName())) {
                            videoShow = 1;
                        }
                    }

                    // Both branches build the overlay from the adininterval location; only the
                    // videoShow value passed in differs.
                    if (videoShow == 1) {
                        overlayAd = new AdShowState(ActivityTracker3.getInstance().getCurrentPage(), videoShow, ContentConfig.mBaseFinalBean.getHzAdLocation().getAdininterval());
                    } else {
                        overlayAd = new AdShowState(ActivityTracker3.getInstance().getCurrentPage(), videoShow, ContentConfig.mBaseFinalBean.getHzAdLocation().getAdininterval());
                    }

                    // Window setup comes before show(), as with the reward overlay.
                    overlayAd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    overlayAd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    overlayAd.show();

                    HzLogger.debug2("AdQuickProcessor叠加", "插屏广告叠加广告弹窗展示" + adId);
                } else {
                    HzLogger.warnDefault("未开启配置插屏叠加广告");
                }
            }

            @Override
            public void onCancel(AdError2 adError) {
                // onCancel reports a load failure and dismisses the overlay; onError below reports
                // a show failure and leaves the overlay alone.
                if (autoDismissLoadingDialog) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SPUtils.putLong(INTERSTITIAL_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (overlayAd != null) {
                    overlayAd.dismiss();
                    HzLogger.debug2("AdQuickProcessor叠加", "插屏广告叠加广告弹窗关闭 === onInterstitialShowFailed" + adId);
                }
                if (listener != null) {
                    listener.onAdLoadFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onClose() {
                if (overlayAd != null) {
                    overlayAd.dismiss();
                    HzLogger.debug2("AdQuickProcessor叠加", "插屏广告叠加广告弹窗关闭 === onInterstitialClosed" + adId);
                }
                if (listener != null) {
                    listener.onAdClosed(0);
                }
            }

            @Override
            public void onError(AdError2 adError) {
                if (autoDismissLoadingDialog) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    SPUtils.putLong(INTERSTITIAL_LOOP_TIME_KEY, System.currentTimeMillis());
                }
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(adError));
                }
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }

    @Override
    public AdInfo3 getInterstitialAdInfo() {
        return InterstitialAdManager.getInstance().getAdInfo();
    }

    @Override
    public void onAdLoadSuccess(String placeId, WzAdInfo info, String requestId) {
        // Converts the info before reporting, so the report always receives an AdInfo3.
        AdStatUtils.reportAdRequest(placeId, fromWzAdInfo(info), requestId, 0, 0, 0);
    }

    @Override
    public void onAdError(String placeId, String hzPlaceId, String adSourceId, String errorMsg, WZAdError adError) {
        // Converts the WZAdError back to AdError2 so the stats call receives the manager-side
        // type; adError must be non-null.
        AdStatUtils.reportAdSourceError(placeId, hzPlaceId, adSourceId, errorMsg, toAdError(adError));
    }

    /**
     * Reverse of toWZAdError; WZAdError's platform message getter is spelled getPlatformMSG.
     */
    public final AdError2 toAdError(WZAdError adError) {
        return new AdError2(adError.getErrorCode(), adError.getErrorMsg(),
                adError.getPlatformCode(), adError.getPlatformMSG());
    }

    @Override
    public void onAdStarted() {
        // Destroys the feed ads but keeps feedAd, so the next feed call reuses it with the width
        // from its first creation.
        if (feedAd != null) {
            feedAd.destroyAll();
        }
    }

    @Override
    public void onAdDismissed() {
        // Feed refresh for the feed and feed-self placements. Whitelisted users get empty filters
        // on both, and StayTimerController's info list is left untouched.
        feedFilterIds.clear();
        if (AdConfigManager.getInstance().isWhiteListed()) {
            List<String> list = Collections.emptyList();

            CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getFeedID(), list);
            CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getFeedSelfID(), list);
            return;
        }

        String adIds = "";
        // 防刷风控：屏蔽的广告主
        List<String> algorithmLimit = AdConfigManager.getInstance().getFeedLimit();
        if (algorithmLimit != null) {
            for (int i = 0; i < algorithmLimit.size(); i++) {
                adIds += algorithmLimit.get(i) + ",";
            }
        }
        // 上报风控数据
        RiskReporter.reportSpace(RiskConstant.AdSpaceType.AD_SPACE_TYPE_NATIVE_EXPRESS, adIds);
        HzLogger.debug2("广告主屏蔽","信息流风控防刷限制的广告主：" + GsonUtils.toJson(algorithmLimit));

        List<String> merge = mergeWithLimits(algorithmLimit);
        feedFilterIds.addAll(merge);
        HzLogger.debug2("广告主屏蔽","信息流合并后限制的广告主：" + GsonUtils.toJson(merge));

        HashSet<String> hashSet = new HashSet<>();

        if (!feedFilterIds.isEmpty()) {
            for (String id : feedFilterIds) {
                addNetworkFirmIds(hashSet, id);
            }
        }

        // The feed id set is stored as the info-flow limit list.
        StayTimerController.getInstance().setInfoLimitList(hashSet);
        Log.e("广告主屏蔽", "信息流最终限制的广告主列表：" + GsonUtils.toJson(hashSet));

        // 信息流屏蔽广告主
        CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getFeedID(), new ArrayList<>(hashSet));
        CMCSDK.setFilterNetworkFirmIdList(AdConfig.mAdConfigBean.getFeedSelfID(), new ArrayList<>(hashSet));
    }

    @Override
    public synchronized void onAdExposed() {
        // synchronized on this controller, so two onAdExposed calls never interleave. The
        // refreshers themselves are not synchronized, so a direct call to one of them is not
        // covered. They run in this order: reward, full screen, feed, banner, interstitial.
        releaseAd();
        onAdClicked();
        onAdDismissed();

        onAdPaused();

        refreshInterstitialFilter();
    }

    @Override
    public void reportAdEvent(int type, int operatorPaidMoney) {
        AdEventManager.getInstance().reportEvent(type, operatorPaidMoney);
    }

    @Override
    public void initCustomMap(String placeId, Map<String, Object> customMap) {
        CMCSDK.initPlacementCustomMap(placeId, customMap);
    }

    @Override
    public AdInfo3 getExpressView() {
        // Returns InterstitialAdManager's shown ad.
        return InterstitialAdManager.getInstance().getShownAd();
    }

    @Override
    public void loadAdInto(ViewGroup expressContainter, String placeId, AdEventListener listener) {
        // Renders a preloaded express ad into the container, with placeId passed after the
        // callback.
        NativeExpressPrelaodAd.instance.showAd(expressContainter, new NativeExpressPrelaodAd.AdRenderListener() {

            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onRenderFailed(AdError2 error) {
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(error));
                }
            }

            @Override
            public void onAdClicked(AdInfo3 info) {
                // A click reaches the caller as onAdInfoLoaded with the clicked ad's info; no
                // onAdClicked is sent on this path.
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(info));
                }
            }
        }, placeId);
    }

    @Override
    public void destroyExpressAd(ViewGroup container) {
        NativeExpressPrelaodAd.instance.destroy(container);
    }

    @Override
    public void loadNativeAd(Activity activity, ViewGroup container, String placeId, AdEventListener listener) {
        // Shows a preloaded draw ad; isAdAvailable tells whether one is queued.
        NativeDrawPreloadAd.instance.showAd(activity, container, new NativeDrawPreloadAd.AdCallback() {

            @Override
            public void onError(AdError2 error) {
                if (listener != null) {
                    listener.onAdShowFailed(toWZAdError(error));
                }
            }

            @Override
            public void onAdReady(AdInfo3 info) {
                if (listener != null) {
                    listener.onAdInfoLoaded(toWzAdInfo(info));
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClosed(0);
                }
            }

            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }, placeId);
    }

    /**
     * QuickManager.loadDrawVideo's draw-ad preload.
     */
    @Override
    public void preloadAd() {
        NativeDrawPreloadAd.instance.tryLoadAd();
    }

    @Override
    public void destroyDrawAd(ViewGroup container) {
        // A null container is ignored rather than passed to the preloader.
        if (container != null) {
            NativeDrawPreloadAd.instance.destroy(container);
        }
    }

    @Override
    public AdInfo3 getFullVideoAdInfo() {
        return FullVideoAdManager.getInstance().getLoadedAd();
    }

    @Override
    public boolean isAdExpired() {
        // True only while the loadRewardAd splash exists and reports loaded; showBannerAd checks
        // this before showing it.
        return openSplashAd != null && openSplashAd.isLoaded();
    }

    // 把广告平台标识映射为需要屏蔽的聚合广告源ID
    public final void addNetworkFirmIds(HashSet<String> hashSet, String id) {
        // Adds the id strings for one platform key to hashSet. Some keys add two ids, "funlink"
        // and "yd" add the same one, and an unrecognized key adds nothing. Because hashSet is a
        // set, the keys {"yd","funlink"} yield a single entry. A null id throws
        // NullPointerException, as any Java switch on a String does.
        switch (id) {
            case "sigmob":
                hashSet.add("29");
                hashSet.add("101971");
                break;
            case "klevin":
                hashSet.add("51");
                break;
            case "octopus":
                hashSet.add("101878");
                break;
            case "funlink":
            case "yd":
                hashSet.add("101810");
                break;
            case "wm":
                hashSet.add("101806");
                break;
            case "cx":
                hashSet.add("102187");
                break;
            case "biz":
                hashSet.add("101886");
                break;
            case "bd":
                hashSet.add("22");
                break;
            case "ks":
                hashSet.add("28");
                break;
            case "tt":
                hashSet.add("15");
                hashSet.add("46");
                break;
            case "gdt":
                hashSet.add("8");
                break;
            case "mintegral":
                hashSet.add("6");
                break;
            case "topon":
                hashSet.add("66");
                break;
            case "mg":
                hashSet.add("102530");
                break;
            case "dm":
                hashSet.add("102547");
                hashSet.add("102675");
                break;
            case "tobid":
                hashSet.add("102112");
                break;
            case "admate":
                hashSet.add("101982");
                break;
            case "lx":
                hashSet.add("101814");
                break;
            case "xh":
                hashSet.add("102696");
                break;
            case "youtui":
                hashSet.add("102596");
                break;
            default:
                break;
        }
    }

    // AdNetworkAdapter members nothing calls. They match none of the members QuickManager calls
    // (preloadSplashAd, showAdWithLimits, reportAdEvent, destroyExpressAd/destroyDrawAd,
    // initCustomMap, loadInterstitial, refreshInterstitialFilter, the get...AdInfo getters) in
    // meaning, so they do nothing.
    @Override
    public void onAdResumed() {
    }

    @Override
    public void loadFullScreenAd(Activity activity, String slotId, AdEventListener listener) {
    }

    @Override
    public void loadAdWithSize(Activity activity, String adId, String func, int width, int height, int density, AdListener3 adListener) {
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void addBannerView(ViewGroup container) {
    }

    @Override
    public void addAdView(ViewGroup container) {
    }

    @Override
    public void sendEvent(String ecpm, Map<String, Object> eventData) {
    }

    @Override
    public void loadPrecacheAd(Activity activity, String s, String s1, boolean interstitialAdEnabled, AdEventListener listener) {
    }

    /**
     * Always null, like the three getters after it, so a caller must handle a missing ad.
     */
    @Override
    public AdInfo3 getPrimaryAdInfo() {
        return null;
    }

    @Override
    public AdInfo3 getCurrentAdInfo() {
        return null;
    }

    @Override
    public AdInfo3 getPendingAdInfo() {
        return null;
    }

    @Override
    public AdInfo3 getLoadedAdInfo() {
        return null;
    }
}
