package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ProgressBar;

import app.ad.model.AdDetail;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

public class NovelVideoPlayer extends NovelBaseVideoPlayer {
    public NovelVideoPlayer(Activity activity) {
        // The base player gets a "CyberVideoKernel" label and null as its third argument.
        super(activity, new TextLabel("CyberVideoKernel"), null);
    }

    @Override
    public void onRelease() {
    }

    public void setAdSource(AdDetail adDetail) {
    }

    public void setJiliView(NovelAdJiliVideoView novelAdJiliVideoView) {
    }

    public void setLogoText(String str) {
        TextUtils.isEmpty(str);
    }

    public void setProgressBar(ProgressBar progressBar) {
    }

    /** The listener told when the video fails to play. */
    public AdVideoPlayerListener playerListener;

    public void setPlayerListener(AdVideoPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setSubtitle(String str) {
        TextUtils.isEmpty(str);
    }
    // reader2: members written from their callers
    public boolean isPlaying() {
        return false;
    }

    public void pause(boolean arg0) {
    }

    public boolean isPaused() {
        return false;
    }

    public void setResumeEnabled(boolean arg0) {
    }

    public void attachTo(android.widget.FrameLayout arg0) {
    }

    public void setDisplayMode(int arg0) {
    }

    public void setVideoData(com.lanmelor.NullNameProvider arg0) {
    }

    public void start() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public void release() {
    }

    public Object getDuration() {
        return null;
    }

    public void end() {
    }

    public void setUbcValue(String arg0) {
    }

    public void setAdData(app.ad.model.AdDetail arg0) {
    }

    public void setAdView(com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView arg0) {
    }

    public void setCallback(String arg0) {
    }

    // reader2: end
}
