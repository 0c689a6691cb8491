package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alliance.ssp.ad.api.SAAllianceAdParams;

/**
 * On attach, locks the activity to its current orientation and starts the splash once. On detach,
 * marks the splash NO_FORE.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final SplashAdImpl splashAd;

    public AttachListener(SplashAdImpl splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        AdLog2.logDebug("ADallianceLog", "NMSplashAdImpl: view attached from window");
        // 在此处强制获取activity的当前方向进行存储
        Context context = ActivityContextHolder.resolveContext(SplashAdImpl.getContainer(this.splashAd));
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // 存储oldActivity的横竖屏设置
                SplashAdImpl.saveOriginalOrientation(this.splashAd, activity.getRequestedOrientation());
                if (DeviceOrientationUtils.isLandscape(activity)) {
                    // 0 is SCREEN_ORIENTATION_LANDSCAPE and 1 is SCREEN_ORIENTATION_PORTRAIT,
                    // which fixes the orientation seen at attach time.
                    activity.setRequestedOrientation(0);
                } else {
                    activity.setRequestedOrientation(1);
                }
            } else {
                // If the container's context is not an Activity, the current activity is used
                // instead. If there is none, orientation is left alone.
                Activity ac = ActivityContextHolder.getCurrentActivity();

                if (ac != null) {
                    SplashAdImpl.saveOriginalOrientation(this.splashAd, ac.getRequestedOrientation());
                    if (DeviceOrientationUtils.isLandscape(ac)) {
                        ac.setRequestedOrientation(0);
                    } else {
                        ac.setRequestedOrientation(1);
                    }
                }
            }
        }


        this.splashAd.screenWidthText = "" + SAAllianceAdParams.Screen_Width;
        this.splashAd.screenHeightText = "" + SAAllianceAdParams.Screen_Height;
        // Re-attaching after the ad was shown skips layout, the countdown and the show report, so
        // they happen only once.
        if (!SplashAdImpl.isAlreadyShown(this.splashAd)) {
            SplashAdImpl.setupLayout(this.splashAd);
            SplashAdImpl.setupCountdown(this.splashAd);
            SplashAdImpl.startCountdown(this.splashAd);
            SplashAdImpl.reportShow(this.splashAd, "", "", SplashAdImpl.buildRequestId(this.splashAd));
            // Touch callbacks act only once this state is set, which happens after the show
            // report.
            this.splashAd.state = SplashAdImpl.SplashState.SHOWING;
            if (SplashAdImpl.getSkipTimer(this.splashAd) != null) {
                SplashAdImpl.getSkipTimer(this.splashAd).cancel();
            }

            // A countdownFraction of 5 or more is capped at 4.
            if (this.splashAd.countdownFraction >= 5.0F) {
                this.splashAd.countdownFraction = 4.0F;
            }

            if (SplashAdImpl.getSkipButton(this.splashAd) != null) {
                SplashAdImpl.getSkipButton(this.splashAd).setText("跳过 5");
            }

            if (SplashAdImpl.getSwipeView(this.splashAd) != null) {
                SplashAdImpl.getSwipeView(this.splashAd).stopAnimation();
            }

            if (this.splashAd.adListener != null) {
                // context may be null here, since only the orientation block checked it.
                AdActionHelper.showAdAction(context, SplashAdImpl.isVideoAd(this.splashAd), SplashAdImpl.getAdInfo(this.splashAd));
            }
        }


    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        AdLog2.logDebug("ADallianceLog", "NMSplashAdImpl: view detached from window");
        this.splashAd.state = SplashAdImpl.SplashState.NO_FORE;
    }
}
