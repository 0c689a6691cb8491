/*
 * Runs one full-screen video ad at a time through a shared singleton that starts each load and
 * receives the callbacks of the ad it creates. showFullVideo checks four things in order: an empty
 * code id, a banned device, a full-screen limit and a limit on all ads. It then destroys any
 * previous ad, stores the caller's listener and loads a new FullScreenAd with this manager as its
 * listener. preloadAndShow does the same load on an IO thread without replacing the listener.
 * Callbacks update the playing, preload and reload flags and the app status, and most of them are
 * passed on to the stored listener.
 */
package com.lanmelor;

import android.app.Activity;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.AppEventManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;
import com.lanlara.risk.sdk.entity.ServiceRiskData;

/**
 * Manager for full screen video advertisement
 */
public class FullVideoAdManager implements FullScreenListener {

    /**
     * Eagerly created singleton, so every caller shares the fields below. A new showFullVideo
     * replaces the ad and the listener of any earlier one.
     */
    public static FullVideoAdManager instance = new FullVideoAdManager();
    public FullScreenAd fullVideoAd;
    public String adSpaceId;
    /**
     * Counts load failures of non-preload ads that happened while not suppressed; nothing here
     * resets it.
     */
    public int showCount;
    public FullScreenListener listener;
    public Activity activity;
    /**
     * Set by onStart and onCountdown and cleared by onLoadSuccess; onCloseTime uses it to decide
     * whether play time is reported.
     */
    public boolean isVideoPlaying = false; // 视频是否正在播放
    public boolean suppressed; // 是否禁用广告
    public boolean preloadOnly = false;    //只预加载的广告
    public boolean needReload = false; // 广告是否需要重新加载

    public static FullVideoAdManager getInstance() {
        return instance;
    }

    /**
     * 默认方式显示全屏视频广告
     *
     * @param activity 上下文
     * @param adSpace  广告点位
     * @param listener 视频广告监听器
     */
    public void showFullVideoDefault(Activity activity, String adSpace, FullScreenListener listener) {
        // Reads the default full-screen code id from AdConfig.mAdConfigBean, so a null bean throws
        // here.
        showFullVideo(activity, AdConfig.mAdConfigBean.getFullID(), adSpace, listener);
    }

    /**
     * Synchronized on the manager, like the background load in preloadAndShow, so the two never
     * replace fullVideoAd at the same time.
     */
    public synchronized void showFullVideo(Activity activity, String codeId, String adSpace, FullScreenListener listener) {
        this.activity = activity;
        // A null codeId throws here. An empty one is reported to the listener as failure 0000, and
        // the current ad is left untouched.
        if (codeId.isEmpty()) {
            if (listener != null) {
                AdError2 error = new AdError2("0000", "全屏视频广告点ID为空", "", "");
                listener.onLoadFailed(error);
            }
            return;
        }
        // Each check below returns before the old ad is destroyed, so a blocked request leaves the
        // previous ad and listener in place.
        if (BlackUserManager.getInstance().isAdBanned()) {
            new JwBlackDialog(activity, "设备异常，请联系客服").show();
            return;
        }

        if (AdConfigManager.getInstance().isFullLimitAll()) {
            // 广告不可展示，全屏视频广告受限
            HzLogger.infoDefault("禁止展示全屏广告");
            // The risk data supplies the tip text and the relieve time shown in the dialog.
            ServiceRiskData data = AdConfigManager.getInstance().riskData;
            DialogHelper.getInstance().showJwDialog(activity, data.getTipWord(), data.getRelieveTime());
            return;
        }

        // When every ad is limited, a recommendation is shown instead and a delayed stat is
        // recorded for it.
        if (AdConfigManager.getInstance().isAllLimited()) {
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_recommend.key, DelayPutStatHelper.DelayPutStatMnum.pop_recommend.loc, true);
            RecommendManager.getInstance().showRecommend(activity, null, 1, null);
            HzLogger.infoDefault("禁止展示所有广告");
            return;
        }

        // Only one ad is kept; the old one is destroyed before its reference is replaced.
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }

        StayTimerController.getInstance().limitFull();
        adSpaceId = adSpace;
        this.listener = listener;
        // Resetting these flags makes this a normal load, so onLoaded shows the ad even if a
        // preload had set preloadOnly.
        needReload = true;
        suppressed = false;
        preloadOnly = false;
        fullVideoAd = new FullScreenAd(activity, codeId, adSpace, 0);

        fullVideoAd.setListener(this);
        fullVideoAd.load();
        DomainChecker.getInstance().checkAllDomains(null);
    }

    /**
     * 提前加载并自动展示（不用通过外部 load  show 就可以展示出来）
     *
     * @param activity activity
     * @param codeId   codeId
     */
    public void preloadAndShow(Activity activity, String codeId) {
        // The code id doubles as the ad space. preloadOnly is set before the background task runs,
        // so the callbacks see it. The listener from the last showFullVideo is kept and keeps
        // receiving callbacks.
        adSpaceId = codeId;
        preloadOnly = true;
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                synchronized (FullVideoAdManager.this) {
                    if (fullVideoAd != null) {
                        fullVideoAd.destroy();
                    }
                    // The stored adSpaceId is read inside the lock when the task runs, not when
                    // preloadAndShow was called.
                    fullVideoAd = new FullScreenAd(activity, adSpaceId);
                    fullVideoAd.setListener(FullVideoAdManager.this);
                    fullVideoAd.load();
                }
            }
        });

    }

    @Override
    public void onStart() {
        isVideoPlaying = true;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onLoadSuccess(AdInfo3 adInfo) {
        // Records the show with the ad's network type and marks the app as playing a full-screen
        // video. onCloseTime or onShowFailed sets the status back to idle.
        StayTimerController.getInstance().recordFullShow(adInfo.getNetworkType());
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.FULL_VIDEO);
        isVideoPlaying = false;
        if (listener != null) {
            listener.onLoadSuccess(adInfo);
        }
    }

    @Override
    public void onLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }

        // A normal load shows the ad as soon as it is ready. A preload only clears its flag, so
        // the next load shows itself unless another preload sets the flag again.
        if (!preloadOnly) {
            fullVideoAd.show();
        } else {
            preloadOnly = false;
        }
    }



    @Override
    public void onLoadFailed(AdError2 error) {
        // suppressed only gates the counting and reload bookkeeping; the listener is told of the
        // failure either way.
        if (!suppressed) {
            if (!preloadOnly) {
                showCount++;
            }
            // 加载失败
            String splashCodeId = ContentConfig.mBaseFinalBean.getHzAdLocation().getApp_inner_timer();
            String homeCodeId = ContentConfig.mBaseFinalBean.getHzAdLocation().getPage_switch();
            // For ad spaces other than the two configured locations, a failed preload clears
            // needReload.
            if (!splashCodeId.equals(adSpaceId) && !homeCodeId.equals(adSpaceId)) {
                if (preloadOnly) {
                    if (needReload) {
                        needReload = false;
                    }
                }

            }
        }
        if (listener != null) {
            listener.onLoadFailed(error);
        }

        // Ends the preload, so the next load shows itself.
        if (preloadOnly) {
            preloadOnly = false;
        }
    }

    @Override
    public void onSkip(long playTime) {
        if (listener != null) {
            listener.onSkip(playTime);
        }
    }

    /**
     * Only marks playback as seen; the countdown is not passed on. Instead, the listener's
     * onCountdown receives the total play time in onCloseTime.
     */
    @Override
    public void onCountdown(long time) {
        isVideoPlaying = true;
    }

    /**
     * 获取已加载的全屏视频广告
     */
    public AdInfo3 getLoadedAd() {
        // Returns null when no ad has been created yet.
        if (fullVideoAd != null) {
            return fullVideoAd.getLoadedAd();
        }
        return null;
    }

    @Override
    public void onCloseTime(long playDuration) {
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        if (listener != null) {
            // Play time is relayed only if playback was seen since the last onLoadSuccess.
            // Otherwise only the dismissal is reported.
            if (isVideoPlaying) {
                listener.onCountdown(playDuration);
            }
            listener.onCloseTime(playDuration);
        }

        // Risk data is fetched again after every close; showFullVideo reads its tip and relieve
        // time when the full-screen limit applies.
        AdConfigManager.getInstance().fetchRiskData();
    }

    @Override
    public void onShowFailed(AdError2 error) {
        // A failed show returns the app status to idle, as a close does.
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        if (listener != null) {
            listener.onShowFailed(error);
        }

        HzLogger.debug2("全屏视频", "全屏视频展示失败[onFullVideoShowFailed] error:" + error.getPlatformMsg());

    }

    /**
     * 禁用全屏广告位
     */
    public void setSuppressed(boolean suppressed) {
        // Each showFullVideo resets this to false, so suppression lasts only until the next such
        // call.
        this.suppressed = suppressed;
    }
}
