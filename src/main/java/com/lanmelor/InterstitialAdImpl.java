package com.lanmelor;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.video.VideoController;

import java.lang.ref.WeakReference;

/**
 * An Alliance interstitial ad; its dialog (BackBlockingDialog) only holds it. Plain stand-in for
 * the SDK's interstitial: once its view is attached (AttachStateListener) it shows the app icon,
 * plays its video if it has one, and closes its dialog when the view is tapped.
 */
public class InterstitialAdImpl extends InterstitialAdLoader {
    /** The activity's requested orientation before the ad locked it. */
    public int originalOrientation = -1;
    public View hostView;
    public ImageView appIconView;
    public VideoController videoPlayer;
    public BackBlockingDialog adPresenter;
    /** The info-flow ad shown with this interstitial, if any. */
    public Object infoFlowAd;
    public boolean exposed;
    public SAAllianceAdData adData;
    /** The app download the ad offers: its progress bar, the button that shows the state, and
     *  the state (0 not finished, 1 installed, 2 downloaded and ready to install). */
    public ProgressBar progressBar;
    public TextView actionButton;
    public int downloadState;
    public boolean paused;

    public InterstitialAdImpl(WeakReference<Activity> activityRef, String pid, String ver,
            SAAllianceAdParams adParams, SAInterstitialAdLoadListener loadListener, AdConfig3 adConfig) {
        super(activityRef, pid, ver, adParams, loadListener, adConfig);
    }

    public static void saveRequestedOrientation(InterstitialAdImpl ad, int orientation) {
        ad.originalOrientation = orientation;
    }

    public static SAAllianceAdData getAdData(InterstitialAdImpl ad) {
        return ad.adData;
    }

    public static int getDownloadState(InterstitialAdImpl ad) {
        return ad.downloadState;
    }

    public static void markDownloadFinished(InterstitialAdImpl ad) {
        ad.downloadState = 2;
    }

    public static ProgressBar getProgressBar(InterstitialAdImpl ad) {
        return ad.progressBar;
    }

    public static TextView getActionButton(InterstitialAdImpl ad) {
        return ad.actionButton;
    }

    /** Whether the ad's activity is upright (the button then takes the shorter labels). */
    public static boolean isPortrait(InterstitialAdImpl ad) {
        Activity activity = ad.activityRef == null ? null : ad.activityRef.get();
        return activity == null
                || activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Logs that the download progress is on show. */
    public static void recordRender(InterstitialAdImpl ad) {
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: download progress shown, slot " + ad.thirdPosId);
    }

    /** The APK is downloaded and the button offers the install. */
    public void onInstallReady() {
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: download finished, ready to install");
    }

    public static View getHostView(InterstitialAdImpl ad) {
        return ad.hostView;
    }

    public static VideoController getVideoPlayer(InterstitialAdImpl ad) {
        return ad.videoPlayer;
    }

    public static BackBlockingDialog getAdPresenter(InterstitialAdImpl ad) {
        return ad.adPresenter;
    }

    public static String getPosId(InterstitialAdImpl ad) {
        return ad.thirdPosId;
    }

    public static String getSlotId(InterstitialAdImpl ad) {
        return ad.thirdPosId;
    }

    public static String getSlotType(InterstitialAdImpl ad) {
        return ad.adType;
    }

    /** Puts the app icon view into the ad's view. */
    public static void initViews(InterstitialAdImpl ad) {
        if (ad.appIconView == null && ad.hostView instanceof ViewGroup) {
            ad.appIconView = new ImageView(ad.hostView.getContext());
            ((ViewGroup) ad.hostView).addView(ad.appIconView);
        }
    }

    /** Shows the launcher icon as the app icon. */
    public static void loadAppIcon(InterstitialAdImpl ad) {
        if (ad.appIconView != null) {
            ad.appIconView.setImageBitmap(BitmapFactory.decodeResource(ad.appIconView.getResources(),
                    com.alliance.ssp.ad.R.drawable.ic_launcher));
        }
    }

    /** Marks the ad exposed. */
    public static void reportExposure(InterstitialAdImpl ad, String x, String y, String slotId) {
        ad.exposed = true;
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: exposure reported, slot " + slotId);
    }

    /** Tapping the ad's view closes its dialog. */
    public static void bindViews(InterstitialAdImpl ad) {
        if (ad.hostView != null) {
            ad.hostView.setOnClickListener(v -> {
                if (ad.adPresenter != null) {
                    ad.adPresenter.dismiss();
                }
            });
        }
    }

    public static String getVideoSlotId(InterstitialAdImpl ad) {
        return ad.thirdPosId;
    }

    public static String getSlotIdForStop(InterstitialAdImpl ad) {
        return ad.thirdPosId;
    }

    /** Logs that the ad's video started playing. */
    public void reportVideoStart(String x, String y, String slotId) {
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: video start, slot " + slotId);
    }

    /** Logs that the ad's video stopped. */
    public void reportVideoStop(String x, String y, String slotId) {
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: video stop, slot " + slotId);
    }

    public static ImageView getAppIconView(InterstitialAdImpl ad) {
        return ad.appIconView;
    }

    /** The bitmap cut to the largest centred circle. */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return out;
    }
}
