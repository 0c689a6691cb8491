package com.lanmelor;

import com.alliance.ssp.ad.video.VideoController;

/**
 * Reports video start and stop of an interstitial, or play and pause of a splash ad. The reports
 * pass empty strings for the first two arguments.
 */
public final class VideoStateListener implements VideoController.PlayStateListener {
    public final InterstitialAdImpl ad;
    public final SplashAdImpl splashAd;

    public VideoStateListener(InterstitialAdImpl ad) {
        this.ad = ad;
        this.splashAd = null;
    }

    public VideoStateListener(SplashAdImpl splashAd) {
        this.ad = null;
        this.splashAd = splashAd;
    }

    /**
     * true reports a start and false reports a stop, each with its own slot id getter.
     */
    @Override
    public final void onPlayStateChanged(boolean started) {
        if (splashAd != null) {
            if (started) {
                this.splashAd.reportVideoPlay("", "", SplashAdImpl.getPlayParam(this.splashAd));
            } else {
                this.splashAd.reportVideoPause("", "", SplashAdImpl.getPauseParam(this.splashAd));
            }
            return;
        }
        if (started) {
            ad.reportVideoStart("", "", InterstitialAdImpl.getVideoSlotId(ad));
        } else {
            ad.reportVideoStop("", "", InterstitialAdImpl.getSlotIdForStop(ad));
        }
    }
}
