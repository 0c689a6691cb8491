/*
 * Ties the controller's player to the lifetime of the SurfaceView's surface. Creation marks the
 * surface ready and either hands the existing player the new holder or starts preparing the video.
 * Destruction stops the countdown, releases the player and clears the audio switch.
 */
package com.lanmelor;

import android.view.SurfaceHolder;

public final class SurfaceListener implements SurfaceHolder.Callback {
    public final StreamAdController controller;
    public final String videoUrl;

    public SurfaceListener(StreamAdController controller, String videoUrl) {
        this.controller = controller;
        this.videoUrl = videoUrl;
    }

    /**
     * Size and format changes are ignored.
     */
    @Override
    public void surfaceChanged(
        SurfaceHolder holder,
        int format,
        int width,
        int height) { }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        StreamAdController.getSurfaceReady(controller).set(true);
        if (StreamAdController.getMediaPlayer(controller) != null) {
            StreamAdController.getMediaPlayer(controller).setDisplay(holder);
        } else {
            StreamAdController.requestPlayVideo(controller, videoUrl);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Pending countdown ticks are dropped first, so none run after the player is released.
        StreamAdController.getCountDownHandler(controller).removeCallbacksAndMessages(null);
        StreamAdController.getSurfaceReady(controller).set(false);
        StreamAdController.stopPlayback(controller);
        StreamAdController.getAudioSwitch(controller).setChecked(false);
    }

}
