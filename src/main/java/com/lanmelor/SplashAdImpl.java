package com.lanmelor;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

/**
 * An Alliance splash ad; the handler that shows its container (VisibilityHandler) only holds it.
 * Plain stand-in for the SDK's splash: once its container is attached (AttachListener) it shows a
 * skip control that counts down five seconds and closes the splash when tapped or run out.
 */
public class SplashAdImpl extends BaseSplashAd {

    public enum SplashState {
        SHOWING, NO_FORE, DESTROY
    }

    public SplashState state;
    /** The activity's requested orientation before the splash locked it. */
    public int originalOrientation = -1;
    public String screenWidthText;
    public String screenHeightText;
    /** Seconds of the countdown, as the skip control shows them. */
    public float countdownFraction = 5.0F;
    public boolean alreadyShown;
    public boolean videoAd;
    public SAAllianceAdData adInfo;
    public SASplashAdInteractionListener adListener;
    public TextView skipButton;
    public SwipeDecorator swipeView;
    /** The load timeout; showing the splash stops it. */
    public CountDownTimer skipTimer;
    public CountDownTimer countdownTimer;

    public SplashAdImpl(String mediaId, String posId, ViewGroup container, int timeout,
            SAAllianceAdParams params, SASplashAdLoadListener loadListener, AdConfig3 adConfig) {
        super(mediaId, posId, container, timeout, params, loadListener, adConfig);
    }

    public static ViewGroup getContainer(SplashAdImpl ad) {
        return ad.container;
    }

    public static void saveOriginalOrientation(SplashAdImpl ad, int orientation) {
        ad.originalOrientation = orientation;
    }

    public static boolean isAlreadyShown(SplashAdImpl ad) {
        return ad.alreadyShown;
    }

    public static CountDownTimer getSkipTimer(SplashAdImpl ad) {
        return ad.skipTimer;
    }

    public static TextView getSkipButton(SplashAdImpl ad) {
        return ad.skipButton;
    }

    public static SwipeDecorator getSwipeView(SplashAdImpl ad) {
        return ad.swipeView;
    }

    public static boolean isVideoAd(SplashAdImpl ad) {
        return ad.videoAd;
    }

    public static SAAllianceAdData getAdInfo(SplashAdImpl ad) {
        return ad.adInfo;
    }

    public static String buildRequestId(SplashAdImpl ad) {
        return ad.uuid;
    }

    /** Puts the skip control in the container's top right corner; tapping it closes the splash. */
    public static void setupLayout(SplashAdImpl ad) {
        if (ad.container == null || ad.skipButton != null) {
            return;
        }
        TextView skip = new TextView(ad.container.getContext());
        skip.setText("跳过");
        skip.setOnClickListener(v -> close(ad));
        ad.container.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ad.skipButton = skip;
    }

    /** The countdown the skip control shows; the splash closes when it runs out. */
    public static void setupCountdown(SplashAdImpl ad) {
        ad.countdownTimer = new CountDownTimer((long) (ad.countdownFraction * 1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (ad.skipButton != null) {
                    ad.skipButton.setText("跳过 " + ((millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                close(ad);
            }
        };
    }

    public static void startCountdown(SplashAdImpl ad) {
        if (ad.countdownTimer != null) {
            ad.countdownTimer.start();
        }
    }

    /** Marks the splash shown, so a later attach does not show it again. */
    public static void reportShow(SplashAdImpl ad, String x, String y, String requestId) {
        ad.alreadyShown = true;
        AdLog.logDebug("ADallianceLog", "NMSplashAdImpl: show reported, request " + requestId);
    }

    /** Stops the countdown and empties the container. */
    public static void close(SplashAdImpl ad) {
        if (ad.countdownTimer != null) {
            ad.countdownTimer.cancel();
        }
        ad.state = SplashState.DESTROY;
        if (ad.container != null) {
            ad.container.removeAllViews();
        }
    }
}
