package com.lanmelor;

import com.alliance.ssp.ad.video.VideoController;

/**
 * Reports play when playback starts and pause when it stops. Both calls pass empty strings for the
 * first two arguments.
 */
public final class VideoStateListener implements VideoController.PlayStateListener {
    public final SplashAdImpl splashAd;

    public VideoStateListener(SplashAdImpl splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public final void onVideoPlaybackChanged(boolean playing) {
        if (playing) {
            this.splashAd.reportVideoPlay("", "", SplashAdImpl.getPlayParam(this.splashAd));
        } else {
            this.splashAd.reportVideoPause("", "", SplashAdImpl.getPauseParam(this.splashAd));
        }

    }
}
