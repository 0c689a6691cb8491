package com.lanmelor;

import android.view.View;

/**
 * Ties playback and show reporting to the ad view's window attachment.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final StreamAdController controller;
    public final String videoUrl;

    public AttachListener(StreamAdController controller, String videoUrl) {
        this.controller = controller;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Creates the player if none exists. Otherwise it restarts from 0 once prepared.
        StreamAdController.startPlayback(controller, videoUrl);

        if (StreamAdController.getAdHolder(controller) != null
            && StreamAdController.getAdHolder(controller).callback != null) {
            ThreadPools.getInstance().handler.post(this::notifyShow);
        }

        // Show and exposure are reported again on every attach.
        StreamAdController.handleAttachedShow(controller);
        StreamAdController.reportAdExposure(controller,
            "", "", controller.adData);
    }

    private void notifyShow() {
        StreamAdController.getAdHolder(controller).callback.onAdShow();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Releases the player, so the next attach builds a new one.
        StreamAdController.stopPlayback(controller);
        StreamAdController.getAudioSwitch(controller).setChecked(false);
    }

}
