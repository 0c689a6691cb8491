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
        this.adSource = adDetail;
    }

    public void setJiliView(NovelAdJiliVideoView novelAdJiliVideoView) {
        this.jiliView = novelAdJiliVideoView;
    }

    /** The ad whose video plays (its duration in ms) and the reward view the player reports to. */
    public AdDetail adSource;
    public NovelAdJiliVideoView jiliView;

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
    /**
     * Playback: the video plays for its ad's duration, else its own (the player draws nothing).
     * Once it plays, the reward view shows its remaining-time close (a close then asks first); when
     * it has played to its end the view closes as watched, with its reward.
     */
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private boolean playing;
    private boolean paused;
    private long remaining;
    private long resumedAt;
    private final Runnable completion = this::onPlayedToEnd;

    private void onPlayedToEnd() {
        playing = false;
        if (jiliView != null) {
            jiliView.handleClose(true);
        }
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public void pause(boolean arg0) {
        if (playing && !paused) {
            paused = true;
            handler.removeCallbacks(completion);
            remaining -= android.os.SystemClock.uptimeMillis() - resumedAt;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void setResumeEnabled(boolean arg0) {
    }

    public void attachTo(android.widget.FrameLayout arg0) {
    }

    public void setDisplayMode(int arg0) {
    }

    public void setVideoData(com.lanmelor.NullNameProvider arg0) {
    }

    /** Starts the video once its ad and reward view are set (setNovelAdDataInfo sets them after binding). */
    public void start() {
        playing = true;
        paused = false;
        handler.post(() -> {
            if (!playing) {
                return;
            }
            if (jiliView != null) {
                jiliView.setRemainTimeViewState(true);
            }
            remaining = adSource == null ? 0 : adSource.duration > 0 ? adSource.duration : videoLength(adSource.video);
            resumedAt = android.os.SystemClock.uptimeMillis();
            handler.postDelayed(completion, remaining);
        });
    }

    /** The video's own length in ms (its duration in seconds), for an ad that gives none; 0 if unknown. */
    private static long videoLength(app.ad.model.AdResponse.VideoInfo video) {
        try {
            return video == null ? 0 : Math.max(0, Long.parseLong(video.duration.trim()) * 1000L);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void resume() {
        if (playing && paused) {
            paused = false;
            resumedAt = android.os.SystemClock.uptimeMillis();
            handler.postDelayed(completion, Math.max(0, remaining));
        }
    }

    /** Halts playback where it is; a later resume goes on from there. */
    public void stop() {
        pause(true);
    }

    public void release() {
        playing = false;
        handler.removeCallbacks(completion);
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
}
