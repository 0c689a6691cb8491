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
    public boolean interacted;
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

    public static String getPlayParam(SplashAdImpl ad) {
        return ad.uuid;
    }

    public static String getPauseParam(SplashAdImpl ad) {
        return ad.uuid;
    }

    /** Logs that the splash video plays. */
    public void reportVideoPlay(String x, String y, String requestId) {
        AdLog.logDebug("ADallianceLog", "NMSplashAdImpl: video play, request " + requestId);
    }

    /** Logs that the splash video paused. */
    public void reportVideoPause(String x, String y, String requestId) {
        AdLog.logDebug("ADallianceLog", "NMSplashAdImpl: video pause, request " + requestId);
    }

    /** Stops the countdown and the skip timer. */
    public void release() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }

    /** Takes the skip control off the container. */
    public void clearLabel() {
        if (skipButton != null && skipButton.getParent() instanceof ViewGroup) {
            ((ViewGroup) skipButton.getParent()).removeView(skipButton);
        }
        skipButton = null;
    }

    public void clearContainer() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    /** Clears the touch points and offsets of the previous swipe. */
    public static void resetSwipeState(SplashAdImpl ad) {
        ad.downX = null;
        ad.downY = null;
        ad.upX = null;
        ad.upY = null;
        ad.deltaDownX = null;
        ad.deltaDownY = null;
        ad.deltaUpX = null;
        ad.deltaUpY = null;
    }

    /**
     * Records an interaction ("swipe" or a "user" tap) at the touch points; true when the ad had
     * been interacted with before, so only the first one counts.
     */
    public static boolean recordInteraction(SplashAdImpl ad, String kind) {
        boolean before = ad.interacted;
        ad.interacted = true;
        AdLog.logDebug("ADallianceLog", "NMSplashAdImpl: " + kind + " from " + ad.downX + "," + ad.downY
                + " to " + ad.upX + "," + ad.upY);
        return before;
    }

    /** A tap on one of the six-element links counts as a user interaction with the splash. */
    public static void reportClick(SplashAdImpl ad) {
        recordInteraction(ad, "user");
    }

    /** A first swipe leaves the splash. */
    public static void dispatchSwipe(SplashAdImpl ad) {
        close(ad);
    }
}
