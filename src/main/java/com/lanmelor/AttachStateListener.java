package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * 抓取view绑定与解绑事件
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final InterstitialAdImpl ad;

    /**
     * Detaching does nothing.
     */
    @Override
    public final void onViewDetachedFromWindow(View v) {

    }

    /**
     * This runs on every attach, so attaching again reports the exposure again.
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
        AdLog.d("ADallianceLog", "NMInterstitialAdImpl: onViewAttachedToWindow");
        Activity activity = ActivityContextHolder.getActivity();
        if (activity != null) {
            // The orientation is saved before the lock below overwrites it; without an activity,
            // the orientation step is skipped and the rest still runs.
            InterstitialAdImpl.saveRequestedOrientation(ad, activity.getRequestedOrientation()); // 保存当前Activity 屏幕方向
            // 按当前横竖屏锁定屏幕方向
            if (DeviceOrientationUtils.isLandscape(activity)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        // initViews runs before the icon, player and click binding steps that read those views.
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

    public AttachStateListener(InterstitialAdImpl ad) {
        this.ad = ad;
    }
}
