/* Stand-in for the Alliance (YouTui) ad SDK's video player (no registry serves it): a framework VideoView that tells a listener when play starts and stops. */
package com.alliance.ssp.ad.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoController extends VideoView {

    public interface PlayStateListener {
        void onPlayStateChanged(boolean started);
    }

    public PlayStateListener playStateListener;

    public VideoController(Context context) {
        super(context);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayStateListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    public void play() {
        start();
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(true);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(false);
        }
    }
}
