package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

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
    public AdModel adModel;
    public boolean registered;
    public boolean reported;
    public boolean tracking;
    public boolean stopped;
    public boolean exposed;
    /** Set once the ad's video was started on exposure, so scrolling back does not restart it. */
    public boolean playingVideo;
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
    public boolean destroyed;
    /** What the click report carries for this ad. */
    public Object trackInfo;
    /** Milliseconds between two loop reports (message 6). */
    public long loopDelay;
    public ForegroundState foregroundState = ForegroundState.NO_FORE;
    public MediaType2 mediaType;
    public Tracker scrollTracker;
    public Releasable bannerView;
    public View maskView;
    public View logoView;
    public SAAllianceAdData adInfo;

    public enum ForegroundState { NO_FORE, SHOWING }

    public enum MediaType2 { IMAGE, VIDEO, INTERACTIVE }

    /** The ad's data as loaded: valid once parsed, ready once its material can be shown. */
    public interface AdModel {
        boolean isValid();

        boolean isReady();
    }

    /** The scroll tracker the handler stops (message 3) and starts again (message 4). */
    public interface Tracker {
        void start();

        void stop();
    }

    public interface Releasable {
        void release();
    }

    public static void setFeedStatus(ExpressFeedAdImpl ad, int status) {
        ad.feedStatus = status;
    }

    public static SAAllianceAdData getAdInfo(ExpressFeedAdImpl ad) {
        return ad.adInfo;
    }

    /** Opens one of the ad's six-element links from the context of its view. */
    public static void openLink(ExpressFeedAdImpl ad, String url) {
        if (ad.adView != null) {
            AllianceAdLoader.openUrl(ad.adView.getContext(), url);
        }
    }

    public static void setPaused(ExpressFeedAdImpl ad, boolean paused) {
        ad.paused = paused;
    }

    public static int getAdType(ExpressFeedAdImpl ad) {
        return ad.adType;
    }

    public static AdModel getAdModel(ExpressFeedAdImpl ad) {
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

    public static boolean isExposed(ExpressFeedAdImpl ad) {
        return ad.exposed;
    }

    public static void setExposed(ExpressFeedAdImpl ad, boolean exposed) {
        ad.exposed = exposed;
    }

    public static boolean isPlayingVideo(ExpressFeedAdImpl ad) {
        return ad.playingVideo;
    }

    public static void startVideo(ExpressFeedAdImpl ad) {
        ad.playingVideo = true;
        ad.showVideo();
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

    public static boolean isDestroyed(ExpressFeedAdImpl ad) {
        return ad.destroyed;
    }

    public static Object getTrackInfo(ExpressFeedAdImpl ad) {
        return ad.trackInfo;
    }

    public static long getLoopDelay(ExpressFeedAdImpl ad) {
        return ad.loopDelay;
    }

    public static Tracker getScrollTracker(ExpressFeedAdImpl ad) {
        return ad.scrollTracker;
    }

    public static Releasable getBannerView(ExpressFeedAdImpl ad) {
        return ad.bannerView;
    }

    public static View getMaskView(ExpressFeedAdImpl ad) {
        return ad.maskView;
    }

    public static View getLogoView(ExpressFeedAdImpl ad) {
        return ad.logoView;
    }

    public static void refreshState(ExpressFeedAdImpl ad) {
        ad.refreshState();
    }

    public static boolean canShowVideo(ExpressFeedAdImpl ad) {
        return ad.canShowVideo();
    }

    public static void showVideo(ExpressFeedAdImpl ad) {
        ad.showVideo();
    }

    /** Reports a click of this ad with its track info. */
    public abstract void trackClick(String x, String y, Object trackInfo);

    public abstract void refreshState();

    public abstract boolean canShowVideo();

    public abstract void showVideo();

    public abstract void render();

    public abstract void destroy();

    /** The bitmap scaled to width x height with corners rounded by radius pixels. */
    public static Bitmap createIconBitmap(Bitmap bitmap, int width, int height, int radius) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaled, 0, 0, paint);
        return out;
    }
}
