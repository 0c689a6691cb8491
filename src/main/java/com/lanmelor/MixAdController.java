/*
 * Chooses which of three ad kinds to show next (full-screen video 0, interstitial 1, rewarded
 * video 2) from per-kind shown counts and caps, and shows it through the matching ad manager.
 * showAd calls chooseAdType, wraps the caller's AdListener3 so each shown event passes through
 * recordAdTimes, then dispatches to one of three show methods. Each show method turns its
 * manager's callbacks into onAdShown, onAdFailed, onReward and onAdClose with the kind's number.
 * Counts live in recordBean, which is loaded from default SharedPreferences under spKey at
 * construction and written back after each record, so the rotation survives restarts. setLimits
 * should run before showing, since all caps start at 0.
 */
package com.lanmelor;

import android.app.Activity;
import android.util.Log;

import com.hz.lib.xutil.common.StringUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.net.JsonUtil;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.ad.mix.MixAdRecordBean;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.NetworkType;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;

public class MixAdController {

    /**
     * Shown counts per kind. Replaced by the saved copy when one exists, and reset together once
     * every count reaches its cap.
     */
    public MixAdRecordBean recordBean = new MixAdRecordBean();
    /**
     * Preferences key under which recordBean is read in the constructor and saved as JSON by
     * recordAdTimes; controllers with different keys keep separate counts.
     */
    public String spKey;
    /**
     * Placement IDs passed to the full-screen, interstitial and rewarded managers respectively.
     */
    public String fullId, interstitialId, rewardId;

    /**
     * Caps per kind, set by setLimits. They are all 0 until then, which makes chooseAdType return
     * 1 every time.
     */
    public int rewardMax, fullMax, interstitialMax;

    /**
     * Set by the rewarded listener's onReward and read when the video closes. It is cleared at the
     * start of each showRewardVideo so a grant from an earlier video can't carry over; it is one
     * field shared by all calls on this controller.
     */
    public boolean rewardGranted;

    /**
     * Overlay shown on top of an interstitial; created in onShown and dismissed on close or
     * cancel.
     */
    public AdShowState showState;

    public MixAdController(String spKey) {
        // Takes the three placement IDs from the global AdConfig bean.
        this(spKey, AdConfig.mAdConfigBean.getFullID(), AdConfig.mAdConfigBean.getInterstitialContinuousID(), AdConfig.mAdConfigBean.getRewardID());
    }

    public MixAdController(String spKey, String fullId, String interstitialId, String rewardId) {
        this.spKey = spKey;

        // A null or empty saved string keeps the new bean from the field initializer.
        String string = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), spKey, null);
        if (!StringUtils.isEmpty(string)) {
            recordBean = JsonUtil.fromJson(string, MixAdRecordBean.class);
        }
        this.fullId = fullId;
        this.interstitialId = interstitialId;
        this.rewardId = rewardId;
    }

    /**
     * Same as showAd with merge set to false.
     */
    public void showAdSimple(final Activity activity, String adLocation, AdListener3 adListener) {
        showAd(activity, adLocation, false, adListener);
    }

    public void showAd(final Activity activity, String adLocation, boolean merge, AdListener3 adListener) {
        int type = chooseAdType();
        HzLogger.error2("MixAd", "广告类型type: " + type);
        // Forwards every callback unchanged and null-checks the caller's listener, so a null
        // listener may be passed.
        AdListener3 listener = new AdListener3() {

            @Override
            public void onAdShown(int adType, WzAdInfo adinfo) {
                // counts the type that was chosen for this call
                recordAdTimes(type);
                if (adListener != null) {
                    adListener.onAdShown(adType, adinfo);
                }
            }

            @Override
            public void onAdClose(int type) {
                if (adListener != null) {
                    adListener.onAdClose(type);
                }
            }

            @Override
            public void onAdFailed(int type, String msg) {
                if (adListener != null) {
                    adListener.onAdFailed(type, msg);
                }
            }

            @Override
            public void onReward(int type) {
                if (adListener != null) {
                    adListener.onReward(type);
                }
            }
        };
        // chooseAdType returns only 0, 1 or 2, so exactly one branch runs.
        if (type == 0) {
            showFullScreenVideo(activity, adLocation, merge, listener);
        } else if (type == 1) {
            showInterstitial(activity, adLocation, merge, listener);
        } else if (type == 2) {
            showRewardVideo(activity, adLocation, merge, listener);
        }
    }

    /**
     * Loads an interstitial for interstitialId. Load errors and cancels become onAdFailed(1), and
     * a shown ad becomes onAdShown(1) plus an overlay. On close, the overlay is dismissed before
     * onAdClose(1).
     */
    public final void showInterstitial(final Activity activity, String adLocation, boolean merge, AdListener3 adListener) {
        InterstitialAdManager.getInstance().loadAd(activity, interstitialId, adLocation, new ExecutionListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onError(AdError2 adError) {
                if (adListener != null) {
                    adListener.onAdFailed(1, adError.getErrorMsg());
                }
            }

            @Override
            public void onCancel(AdError2 adError) {
                // Dismisses the overlay created in onShown of an earlier or current show. The
                // field is not cleared, so a later dismiss hits the same object.
                if (showState != null) {
                    showState.dismiss();
                    HzLogger.error2("MixAd叠加",
                            "插屏广告叠加广告弹窗关闭 === onInterstitialShowFailed" + adLocation);
                }
                if (adListener != null) {
                    adListener.onAdFailed(1, adError.getErrorMsg());
                }
            }

            @Override
            public void onShown(AdInfo3 nativeAd) {
                // The interstitial counts as shown when it is shown, and that triggers
                // recordAdTimes through the wrapper in showAd.
                if (adListener != null) {
                    adListener.onAdShown(1, adInfoOf(nativeAd));
                }
                // Overlay mode is 0 when there is no cached flow ad, or when it comes from the
                // same network as the shown ad (same id or same name); otherwise it is 1. Both
                // modes use the configured interval.
                AdInfo3 flowInfoCacheAd = QuickManager.INSTANCE.getFlowInfoCacheAd();
                if (flowInfoCacheAd != null) {
                    if (flowInfoCacheAd.getNetworkType().getId() == nativeAd.getNetworkType().getId()
                            || flowInfoCacheAd.getNetworkType().getName().equals(nativeAd.getNetworkType().getName())) {
                        showState = new AdShowState(activity, 0, ContentConfig.mBaseFinalBean.getHzAdLocation().getAdininterval());
                    } else {
                        showState = new AdShowState(activity, 1, ContentConfig.mBaseFinalBean.getHzAdLocation().getAdininterval());
                    }
                } else {
                    showState = new AdShowState(activity, 0, ContentConfig.mBaseFinalBean.getHzAdLocation().getAdininterval());
                }
                showState.show();
                HzLogger.error2("MixAd叠加",
                        "插屏广告叠加广告弹窗展示" + adLocation);
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onClose() {
                if (showState != null) {
                    showState.dismiss();
                    HzLogger.error2("MixAd叠加",
                            "插屏广告叠加广告弹窗关闭 === onInterstitialClosed" + adLocation);
                }
                if (adListener != null) {
                    adListener.onAdClose(1);
                }
            }
        });
    }

    /**
     * Shows a full-screen video for fullId. Load success is what reports onAdShown(0), and so
     * triggers recordAdTimes in showAd's wrapper. Load and show failures both report
     * onAdFailed(0), onRewarded reports onReward(0), and onCloseTime reports onAdClose(0).
     */
    public final void showFullScreenVideo(final Activity activity, String adLocation, boolean merge, AdListener3 adListener) {
        FullVideoAdManager.getInstance().showFullVideo(activity, fullId, adLocation, new FullScreenListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onSkip(long playTime) {

            }

            @Override
            public void onLoadFailed(AdError2 adError) {
                if (adListener != null) {
                    adListener.onAdFailed(0, adError.getErrorMsg());
                }
            }

            @Override
            public void onLoadSuccess(AdInfo3 nativeAd) {
                if (adListener != null) {
                    adListener.onAdShown(0, adInfoOf(nativeAd));
                }
            }

            @Override
            public void onShowFailed(AdError2 adError) {
                // Sends the full-video failure stat through the throttled path before telling the
                // caller.
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.FULL_AD_FAIL.key, DelayPutStatHelper.DelayPutStatMnum.FULL_AD_FAIL.loc);
                if (adListener != null) {
                    adListener.onAdFailed(0, adError.getErrorMsg());
                }
            }

            @Override
            public void onRewarded() {
                if (adListener != null) {
                    adListener.onReward(0);
                }
            }

            @Override
            public void onCloseTime(long playTime) {
                if (adListener != null) {
                    adListener.onAdClose(0);
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * Shows a rewarded video for rewardId. Reward and close are not reported as they happen:
     * onReward only sets rewardGranted, and the outcome is decided in onColsed from that flag and
     * the play time.
     */
    public final void showRewardVideo(final Activity activity, String adLocation, boolean merge, AdListener3 adListener) {
        rewardGranted = false;
        RewardVideoAdManager manager = RewardVideoAdManager.getInstance();
        Log.e("pgaipcshowrewardvideoad", "location--->" + adLocation);
        manager.show(activity, rewardId, adLocation, new RewardListener() {

            @Override
            public void onShown(AdInfo3 nativeAd) {
                if (adListener != null) {
                    adListener.onAdShown(2, adInfoOf(nativeAd));
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onColsed(long l) {
                // vt comes from the dynamic config's adcontrol.adcommon section. Each level is
                // null-checked, so a missing part leaves vt at 0.
                long vt = 0;
                NewDynamicConfig currentConfig = ConfigManager3.getInstance().getConfig();
                if (currentConfig != null && currentConfig.getAdcontrol() != null && currentConfig.getAdcontrol().getAdcommon() != null) {
                    vt = currentConfig.getAdcontrol().getAdcommon().getVt();
                }
                // minimum play time before a reward counts, 5000 when not configured
                if (vt <= 0) vt = 5000;

                // Both onReward and enough play time are needed. For example, with vt unset
                // (5000) and l = 4200, the call fails even if rewardGranted is true. On success,
                // close is reported here, because this listener's onClose does nothing.
                if (rewardGranted && (l >= vt)) {
                    if (adListener != null) {
                        adListener.onReward(2);
                        adListener.onAdClose(2);
                    }
                } else {
                    // Any other case counts as a failed reward: the caller gets onAdFailed(2), and
                    // the user sees a toast even when the caller's listener is null.
                    if (adListener != null) {
                        adListener.onAdFailed(2, "暂无奖励！");
                    }
                    ToastUtils.toast("暂无奖励！");
                }
            }

            @Override
            public void onReward(long l) {
                rewardGranted = true;
            }

            @Override
            public void onError(AdError2 adError) {
                if (adListener != null) {
                    adListener.onAdFailed(2, adError.getErrorMsg());
                }
            }

            @Override
            public void onShowFailed(AdError2 adError) {
                if (adListener != null) {
                    adListener.onAdFailed(2, adError.getErrorMsg());
                }
            }
        });
    }

    /**
     * Parameter order is full, interstitial, reward; icisMax fills interstitialMax.
     */
    public void setLimits(int fullMax, int icisMax, int rewardMax) {
        this.fullMax = fullMax;
        this.interstitialMax = icisMax;
        this.rewardMax = rewardMax;
    }

    /**
     * Picks the first kind still under its cap, in the order full-screen, interstitial, rewarded,
     * and falls back to interstitial when none is. For example, caps (2, 3, 1) with counts (2, 1,
     * 0) give 1, and counts (0, 1, 0) give 0. The fallback needs every count at or above its cap,
     * which recordAdTimes resets away unless caps are 0 or were lowered below saved counts.
     */
    public final int chooseAdType() {
        HzLogger.error2("MixAd", "fullVideoMax: " + fullMax + ", interstitialMax" + interstitialMax + ", rewardVideoMax: " + rewardMax);
        int type;
        if (recordBean.fullTimes < fullMax) {
            type = 0;
        } else if (recordBean.interstitialTimes < interstitialMax) {
            type = 1;
        } else if (recordBean.rewardTimes < rewardMax) {
            type = 2;
        } else {
            type = 1;
        }
        return type;
    }

    /**
     * Counts one show of adType; values other than 0, 1 and 2 count nothing but still go through
     * the reset check and save. Once each count is at or above its cap, all three reset together,
     * starting a new round. With caps (1, 1, 1) and counts (1, 1, 0), recording type 2 gives (1,
     * 1, 1), which is reset to (0, 0, 0) before saving.
     */
    public final void recordAdTimes(int adType) {
        if (adType == 0) {
            recordBean.fullTimes++;
        } else if (adType == 1) {
            recordBean.interstitialTimes++;
        } else if (adType == 2) {
            recordBean.rewardTimes++;
        }

        if (recordBean.fullTimes >= fullMax && recordBean.interstitialTimes >= interstitialMax && recordBean.rewardTimes >= rewardMax) {
            recordBean.fullTimes = 0;
            recordBean.interstitialTimes = 0;
            recordBean.rewardTimes = 0;
        }
        // Saved on every call, so the next controller built with the same spKey reads these counts
        // back.
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), spKey, JsonUtil.toJson(recordBean));
    }

    /**
     * Copies the SDK ad's reporting fields into the core WzAdInfo handed to callers. placeId and
     * adType go to the constructor and are also set again below.
     */
    public final WzAdInfo adInfoOf(AdInfo3 nativeAd) {
        WzAdInfo adInfo = new WzAdInfo(nativeAd.getPlaceId(), nativeAd.getAdType());
        adInfo.setEcpm(nativeAd.getEcpm());
        adInfo.setIcpm(nativeAd.getIcpm());
        adInfo.setNetworkPlacementId(nativeAd.getNetworkPlacementId());
        adInfo.setShowId(nativeAd.getShowId());
        adInfo.setPlaceId(nativeAd.getPlaceId());
        adInfo.setHzPlaceId(nativeAd.getHzPlaceId());
        adInfo.setAdType(nativeAd.getAdType());
        // Translated rather than copied, because the SDK and core NetworkType are different enum
        // types.
        adInfo.setNetworkType(toNetworkType(nativeAd.getNetworkType()));
        adInfo.setStepNum(nativeAd.getStepNum());
        adInfo.setUuid(nativeAd.getUuid());
        adInfo.setAdSourceId(nativeAd.getAdSourceId());
        adInfo.setAdSourceIndex(nativeAd.getAdSourceIndex());
        adInfo.setRequestId(nativeAd.getRequestId());
        adInfo.setSegmentId(nativeAd.getSegmentId());
        adInfo.setSegmentName(nativeAd.getSegmentName());
        adInfo.setaBTestId(nativeAd.getAbTestId());
        adInfo.setExpireTimestamp(nativeAd.getExpireTimestamp());
        adInfo.setTransId(nativeAd.getTransId());
        return adInfo;
    }

    /**
     * Maps each SDK network constant to the core constant of the same name; null or any constant
     * not listed gives UNKNOWN.
     */
    public final NetworkType toNetworkType(com.hz.ad.sdk.type.NetworkType networkType) {
        if (networkType != null) {
            switch (networkType) {
                case UNKNOWN:
                    return NetworkType.UNKNOWN;
                case KS:
                    return NetworkType.KS;
                case GDT:
                    return NetworkType.GDT;
                case PANGLE:
                    return NetworkType.PANGLE;
                case BAIDU:
                    return NetworkType.BAIDU;
                case SIGMOB:
                    return NetworkType.SIGMOB;
                case MINTEGRAL:
                    return NetworkType.MINTEGRAL;
                case TOPON:
                    return NetworkType.TOPON;
                case KLEVIN:
                    return NetworkType.KLEVIN;
                case JG:
                    return NetworkType.JG;
                case HXLY:
                    return NetworkType.HXLY;
                case YD:
                    return NetworkType.YD;
                case OCTOPUS:
                    return NetworkType.OCTOPUS;
                case BZ:
                    return NetworkType.BZ;
                case WM:
                    return NetworkType.WM;
                case LX:
                    return NetworkType.LX;
                case ADMATE:
                    return NetworkType.ADMATE;
                case CX:
                    return NetworkType.CX;
                case MG:
                    return NetworkType.MG;
                case DM:
                    return NetworkType.DM;
                case XH:
                    return NetworkType.XH;
                default:
                    break;
            }
        }
        return NetworkType.UNKNOWN;
    }
}
