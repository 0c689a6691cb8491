/*
 * Reacts to a view being attached to or detached from its window, and which work it does depends
 * on the constructor that built it. The controller-and-URL constructor drives a stream ad through
 * StreamAdController's static helpers. The splash constructor works on SplashAdImpl state, and the
 * BaseAdView constructor only answers night-mode results. Calls to the ad holder's listener are
 * posted to the main handler rather than run inline. For a stream ad, attach starts or resumes
 * playback and reports show and exposure, and detach releases the player.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.alliance.ssp.ad.api.SAAllianceAdParams;

import app.ad.view2.BaseAdView;

/**
 * Ties playback and show reporting to the ad view's window attachment. For a splash ad it instead
 * locks the activity to its current orientation and starts the splash once on attach, and marks
 * the splash NO_FORE on detach. Built on an inner ad view, it is that view's night-mode listener and
 * redraws the view when the mode changes.
 */
public final class AttachListener implements View.OnAttachStateChangeListener, ClickResultCallback {
    /**
     * Each constructor sets exactly one of controller, splashAd or adView and leaves the others
     * null. A non-null splashAd is what sends attach and detach down the splash branch.
     */
    public final StreamAdController controller;
    public final String videoUrl;
    public final SplashAdImpl splashAd;
    public final BaseAdView adView;

    public AttachListener(StreamAdController controller, String videoUrl) {
        this.controller = controller;
        this.videoUrl = videoUrl;
        this.splashAd = null;
        this.adView = null;
    }

    public AttachListener(SplashAdImpl splashAd) {
        this.controller = null;
        this.videoUrl = null;
        this.splashAd = splashAd;
        this.adView = null;
    }

    public AttachListener(BaseAdView adView) {
        this.controller = null;
        this.videoUrl = null;
        this.splashAd = null;
        this.adView = adView;
    }

    /**
     * nightMode is not read. Only the BaseAdView variant redraws; the other two do nothing here.
     */
    @Override
    public void onResult(boolean nightMode) {
        if (adView != null) {
            adView.invalidate();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (splashAd != null) {
            onSplashAttached();
            return;
        }
        // With no MediaPlayer yet, this builds and prepares one, and playback starts later in its
        // prepared listener. A player that is already prepared restarts muted from the beginning.
        StreamAdController.startPlayback(controller, videoUrl);

        // The holder is checked here but read again inside notifyShow when the posted task runs on
        // the main thread.
        if (StreamAdController.getAdHolder(controller) != null
            && StreamAdController.getAdHolder(controller).callback != null) {
            ThreadPools.getInstance().mainHandler.post(this::notifyShow);
        }

        StreamAdController.handleAttachedShow(controller);
        StreamAdController.reportAdExposure(controller,
            "", "", controller.adData);
    }

    private void notifyShow() {
        StreamAdController.getAdHolder(controller).callback.onAdShow();
    }

    private void onSplashAttached() {
        AdLog.logDebug("ADallianceLog", "NMSplashAdImpl: view attached from window");
        // 在此处强制获取activity的当前方向进行存储
        Context context = ActivityContextHolder.resolveContext(SplashAdImpl.getContainer(this.splashAd));
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // 存储oldActivity的横竖屏设置
                SplashAdImpl.saveOriginalOrientation(this.splashAd, activity.getRequestedOrientation());
                // DeviceOrientationUtils decides the side; anything it does not report as
                // landscape is locked to portrait.
                if (DeviceOrientationUtils.isLandscape(activity)) {
                    // Fixes the orientation seen at attach time.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                Activity ac = ActivityContextHolder.getCurrentActivity();

                if (ac != null) {
                    SplashAdImpl.saveOriginalOrientation(this.splashAd, ac.getRequestedOrientation());
                    if (DeviceOrientationUtils.isLandscape(ac)) {
                        ac.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        ac.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        }


        this.splashAd.screenWidthText = "" + SAAllianceAdParams.Screen_Width;
        this.splashAd.screenHeightText = "" + SAAllianceAdParams.Screen_Height;
        // The whole block runs only while isAlreadyShown is false. A later attach only redoes the
        // orientation lock and the screen-size strings.
        if (!SplashAdImpl.isAlreadyShown(this.splashAd)) {
            SplashAdImpl.setupLayout(this.splashAd);
            SplashAdImpl.setupCountdown(this.splashAd);
            SplashAdImpl.startCountdown(this.splashAd);
            SplashAdImpl.reportShow(this.splashAd, "", "", SplashAdImpl.buildRequestId(this.splashAd));
            this.splashAd.state = SplashAdImpl.SplashState.SHOWING;
            if (SplashAdImpl.getSkipTimer(this.splashAd) != null) {
                SplashAdImpl.getSkipTimer(this.splashAd).cancel();
            }

            // Caps the fraction below 5: a value of 5.0 or 7.5 becomes 4.0, while 4.5 is kept.
            if (this.splashAd.countdownFraction >= 5.0F) {
                this.splashAd.countdownFraction = 4.0F;
            }

            if (SplashAdImpl.getSkipButton(this.splashAd) != null) {
                SplashAdImpl.getSkipButton(this.splashAd).setText("跳过 5");
            }

            if (SplashAdImpl.getSwipeView(this.splashAd) != null) {
                SplashAdImpl.getSwipeView(this.splashAd).cancelAnimation();
            }

            // The show action receives the resolved context, which can be null when the container
            // gave none.
            if (this.splashAd.adListener != null) {
                AdActionHelper.showAdAction(context, SplashAdImpl.isVideoAd(this.splashAd), SplashAdImpl.getAdInfo(this.splashAd));
            }
        }


    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Splash detach only sets NO_FORE; it does not restore orientation or stop the countdown.
        if (splashAd != null) {
            AdLog.logDebug("ADallianceLog", "NMSplashAdImpl: view detached from window");
            this.splashAd.state = SplashAdImpl.SplashState.NO_FORE;
            return;
        }
        // The player is released here, so the next attach builds a fresh one through playVideo.
        StreamAdController.stopPlayback(controller);
        StreamAdController.getAudioSwitch(controller).setChecked(false);
    }

}
