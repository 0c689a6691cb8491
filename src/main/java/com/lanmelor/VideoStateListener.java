package com.lanmelor;

import com.alliance.ssp.ad.video.VideoController;

public final class VideoStateListener implements VideoController.PlayStateListener {
    public final InterstitialAdImpl ad;

    /**
     * true reports a start and false reports a stop, each with its own slot id getter.
     */
    @Override
    public final void onPlayStateChanged(boolean started) {
        if (started) {
            ad.reportVideoStart("", "", InterstitialAdImpl.getVideoSlotId(ad));
        } else {
            ad.reportVideoStop("", "", InterstitialAdImpl.getSlotIdForStop(ad));
        }
    }

    public VideoStateListener(InterstitialAdImpl ad) {
        this.ad = ad;
    }
}
