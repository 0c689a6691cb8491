package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An Alliance express feed ad as its view wrapper (FeedAdViewWrapper) drives it: rendered into
 * the wrapped view, destroyed with it. The ad kinds themselves extend this.
 */
public abstract class ExpressFeedAdImpl {
    /** The feed status last set (AttachStateListener: 3 once attached, 4 once detached). */
    public int feedStatus;
    public boolean paused;
    /** The Alliance ad type: 2 for a video ad. */
    public int adType;
    public Object adModel;
    public boolean registered;
    public boolean reported;
    public boolean tracking;
    public boolean stopped;
    public boolean exposed;
    /** Milliseconds before the exposure report runs. */
    public long delay;
    public int templateType;
    public View adView;
    /** Exposure tracker settings by tracker (0 video, 1 image, 2 icon); entry 1 of each holds "true" when on. */
    public Map<Integer, List<String>> configMap = new HashMap<>();
    public Handler timerHandler;
    public Handler videoHandler;
    public Handler imageHandler;
    public Handler iconHandler;

    public static void setFeedStatus(ExpressFeedAdImpl ad, int status) {
        ad.feedStatus = status;
    }

    public static void setPaused(ExpressFeedAdImpl ad, boolean paused) {
        ad.paused = paused;
    }

    public static int getAdType(ExpressFeedAdImpl ad) {
        return ad.adType;
    }

    public static Object getAdModel(ExpressFeedAdImpl ad) {
        return ad.adModel;
    }

    public static boolean isRegistered(ExpressFeedAdImpl ad) {
        return ad.registered;
    }

    public static boolean isReported(ExpressFeedAdImpl ad) {
        return ad.reported;
    }

    public static void setTracking(ExpressFeedAdImpl ad, boolean tracking) {
        ad.tracking = tracking;
    }

    public static long getDelay(ExpressFeedAdImpl ad) {
        return ad.delay;
    }

    public static boolean isStopped(ExpressFeedAdImpl ad) {
        return ad.stopped;
    }

    public static int getTemplateType(ExpressFeedAdImpl ad) {
        return ad.templateType;
    }

    /** The view the ad was attached with. */
    public static void handleAttached(ExpressFeedAdImpl ad, View view) {
        ad.adView = view;
    }

    public static void resetExposure(ExpressFeedAdImpl ad) {
        ad.exposed = false;
    }

    /** Drops the pending exposure report. */
    public static void cancelTimer(ExpressFeedAdImpl ad) {
        getTimerHandler(ad).removeCallbacksAndMessages(null);
    }

    public static Handler getTimerHandler(ExpressFeedAdImpl ad) {
        if (ad.timerHandler == null) {
            ad.timerHandler = new AdMessageHandler(ad, Looper.getMainLooper());
        }
        return ad.timerHandler;
    }

    public static Handler getVideoHandler(ExpressFeedAdImpl ad) {
        if (ad.videoHandler == null) {
            ad.videoHandler = new AdMessageHandler(ad, Looper.getMainLooper());
        }
        return ad.videoHandler;
    }

    public static Handler getImageHandler(ExpressFeedAdImpl ad) {
        if (ad.imageHandler == null) {
            ad.imageHandler = new AdMessageHandler(ad, Looper.getMainLooper());
        }
        return ad.imageHandler;
    }

    public static Handler getIconHandler(ExpressFeedAdImpl ad) {
        if (ad.iconHandler == null) {
            ad.iconHandler = new AdMessageHandler(ad, Looper.getMainLooper());
        }
        return ad.iconHandler;
    }

    /** Posts the loop report (message 6, see AdMessageHandler) after the delay. */
    public void schedule(long delayMillis) {
        getTimerHandler(this).sendEmptyMessageDelayed(6, delayMillis);
    }

    /** Drops every pending tracker message. */
    public void releaseResources() {
        for (Handler handler : new Handler[]{timerHandler, videoHandler, imageHandler, iconHandler}) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    public abstract void render();

    public abstract void destroy();
}
