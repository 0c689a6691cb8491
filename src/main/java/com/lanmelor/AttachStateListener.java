/*
 * Reacts to an ad view being attached to or detached from a window, in one of three modes chosen
 * by the constructor: interstitial, unified feed or express feed. Detach only affects express feed
 * ads: it updates their status, pauses them and releases resources. On attach, a feed ad posts
 * onAdShow and reports exposure, an express ad restarts its timers and tracking, and an
 * interstitial locks the screen orientation, builds and binds its views, reports exposure and
 * starts its video and presenter.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * 抓取view绑定与解绑事件: for an interstitial, a unified feed ad (show and exposure reported on
 * each attach) or an express feed ad (status, exposure trackers and release on detach).
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final InterstitialAdImpl ad;
    public final UnifiedFeedAd owner;
    public final ExpressFeedAdImpl adImpl;

    public AttachStateListener(InterstitialAdImpl ad) {
        this.ad = ad;
        this.owner = null;
        this.adImpl = null;
    }

    public AttachStateListener(UnifiedFeedAd owner) {
        this.ad = null;
        this.owner = owner;
        this.adImpl = null;
    }

    public AttachStateListener(ExpressFeedAdImpl ExpressFeedAdImpl) {
        this.ad = null;
        this.owner = null;
        adImpl = ExpressFeedAdImpl;
    }

    /**
     * Detaching does nothing for an interstitial or a unified feed ad.
     */
    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (adImpl != null) {
            // The order is status 5, pause, status 4, and resource release last, after the ad is
            // marked paused.
            ExpressFeedAdImpl.setFeedStatus(adImpl, 5);
            ExpressFeedAdImpl.setPaused(adImpl, true);
            ExpressFeedAdImpl.setFeedStatus(adImpl, 4);
            adImpl.releaseResources();
        }
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        if (owner != null) {
            onFeedAttached();
            return;
        }
        if (adImpl != null) {
            onExpressAttached(v);
            return;
        }
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: onViewAttachedToWindow");
        Activity activity = ActivityContextHolder.getActivity();
        if (activity != null) {
            // The current requested orientation is saved before it is overwritten below.
            InterstitialAdImpl.saveRequestedOrientation(ad, activity.getRequestedOrientation()); // 保存当前Activity 屏幕方向
            // 按当前横竖屏锁定屏幕方向
            if (DeviceOrientationUtils.isLandscape(activity)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        // Views are created first, because icon loading, video playback and click binding below
        // act on them.
        InterstitialAdImpl.initViews(ad);
        InterstitialAdImpl.loadAppIcon(ad);
        InterstitialAdImpl.reportExposure(ad, "", "", InterstitialAdImpl.getSlotId(ad)); //广告曝光信息上报
        if (InterstitialAdImpl.getVideoPlayer(ad) != null) {
            InterstitialAdImpl.getVideoPlayer(ad).play();
        }
        // 绑定点击事件
        InterstitialAdImpl.bindViews(ad);
        if (InterstitialAdImpl.getAdPresenter(ad) != null) {
            InterstitialAdImpl.getAdPresenter(ad).show();
        }
        final Context context = ActivityContextHolder.contextOf(InterstitialAdImpl.getHostView(ad));
        if (ad.infoFlowAd != null) {
            AdActionHelper.showInfoFlowAd(
                    context, InterstitialAdImpl.getPosId(ad), InterstitialAdImpl.getSlotType(ad));
        }
    }

    private void notifyAdShow() {
        UnifiedFeedAd.getAdViewModel(owner).adListener.onAdShow();
    }

    private void onFeedAttached() {
        if (UnifiedFeedAd.getAdViewModel(owner) != null && UnifiedFeedAd.getAdViewModel(owner).adListener != null) {
            // The listener call is posted to the main handler, so onAdShow runs on the UI thread.
            // notifyAdShow reads the model again when it runs.
            ThreadPools.getInstance().mainHandler.post(() -> notifyAdShow());
        }
        // These run on every attach, so a view that is attached again reports exposure again.
        UnifiedFeedAd.onAdExposed(owner);
        UnifiedFeedAd.reportExposure(owner, "", "", owner.adData);
    }

    private void onExpressAttached(View view) {
        ExpressFeedAdImpl.setFeedStatus(adImpl, 6);
        ExpressFeedAdImpl.setFeedStatus(adImpl, 3);
        ExpressFeedAdImpl.handleAttached(adImpl, view);
        // For ad type 2 with a model, an unregistered ad has its timer cancelled and, if not yet
        // reported, starts tracking on a delayed schedule. The ad is unpaused whether or not it is
        // registered.
        if (ExpressFeedAdImpl.getAdType(adImpl) == 2 && ExpressFeedAdImpl.getAdModel(adImpl) != null) {
            if (!ExpressFeedAdImpl.isRegistered(adImpl)) {
                ExpressFeedAdImpl.cancelTimer(adImpl);
                if (!ExpressFeedAdImpl.isReported(adImpl)) {
                    ExpressFeedAdImpl.setTracking(adImpl, true);
                    adImpl.schedule(ExpressFeedAdImpl.getDelay(adImpl));
                }
            }
            ExpressFeedAdImpl.setPaused(adImpl, false);
        }
        // Unless stopped, exposure is reset and each handler gets message 0 after 50 ms. Config
        // entry 0 gates the video handler. Entries 1 and 2 gate the image and icon handlers, and
        // only for template type 4. An entry counts when its key-1 string contains "true".
        if (!ExpressFeedAdImpl.isStopped(adImpl)) {
            ExpressFeedAdImpl.resetExposure(adImpl);
            ExpressFeedAdImpl.getTimerHandler(adImpl).sendEmptyMessageDelayed(0, 50);
            try {
                if (adImpl.configMap.get(0) != null && adImpl.configMap.get(0).get(1) != null && adImpl.configMap.get(0).get(1).contains("true")) {
                    ExpressFeedAdImpl.getVideoHandler(adImpl).sendEmptyMessageDelayed(0, 50);
                }
                if (ExpressFeedAdImpl.getTemplateType(adImpl) == 4) {
                    if (adImpl.configMap.get(1) != null && adImpl.configMap.get(1).get(1) != null && adImpl.configMap.get(1).get(1).contains("true")) {
                        ExpressFeedAdImpl.getImageHandler(adImpl).sendEmptyMessageDelayed(0, 50);
                    }
                    if (adImpl.configMap.get(2) != null && adImpl.configMap.get(2).get(1) != null && adImpl.configMap.get(2).get(1).contains("true")) {
                        ExpressFeedAdImpl.getIconHandler(adImpl).sendEmptyMessageDelayed(0, 50);
                    }
                }
            } catch (NullPointerException e) {
                // A NullPointerException from missing config or handlers is reported instead of
                // crashing the attach.
                ErrorReporter.getInstance().reportError("004", "NMExpressFeedAdImpl 011: " + e.getMessage(), e);
            }
        }
    }
}
