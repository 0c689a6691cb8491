/*
 * A video player for novel ads, built on NovelBaseVideoPlayer, that adds play-state handling.
 * pausePlayback and onPlaybackStopped both go through updatePlayState, whose flag decides whether
 * stopPlayer runs. reloadVideo follows the same steps and then calls startPlayer. onPrepared stops
 * the player once a video view exists and getPosition reports a stored offset above zero.
 * getPosition falls back to 0 when there is no video view or no value that parses.
 */
package com.baidu.searchbox.novel.ad.video.vv;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.lanmelor.AdInfo;
import com.lanmelor.DetailUrlTracker;
import com.lanmelor.LogUtil;
import com.lanmelor.Marker24;
import com.lanmelor.NullNameProvider;
import com.lanmelor.ReaderMarker2;

public class NovelAdVvPlayer extends NovelBaseVideoPlayer {

    public NovelAdVvPlayer(Context context) {
        super(null);
        throw null;
    }

    // 视频加载完成
    @Override
    public void onPrepared(NullNameProvider mp) {
        if (getVideoView() != null && getPosition() > 0) {
            getVideoView();
            stopPlayer();
            getPosition();
            getVideoView();
        }
    }

    public void onPlayerEvent(Marker24 event) {}

    public void pausePlayback() {
        updatePlayState(false);
    }

    @Override
    public void onPlaybackStopped() {
        updatePlayState(true);
    }

    /**
     * isStart false, which comes from pausePlayback, stops the player. isStart true, which comes
     * from onPlaybackStopped, skips stopPlayer. In both cases the position and the view are read
     * afterwards.
     */
    public final void updatePlayState(boolean isStart) {
        getVideoView();
        if (!isStart) {
            stopPlayer();
        }
        getPosition();
        getVideoView();
    }

    public void onVideoReady(){}
    public void onVideoInfoLoaded(AdInfo adInfo,DetailUrlTracker detailUrlTracker,ReaderMarker2 readerMarker2){}

    /**
     * forcePause true skips stopPlayer; both paths end in startPlayer.
     */
    public void reloadVideo(boolean forcePause) {
        getVideoView();
        if (!forcePause) {
            stopPlayer();
        }
        getPosition();
        getVideoView();
        startPlayer();
    }

    /**
     * Returns 0 when there is no video view, when the stored string is empty, or when it is not an
     * integer. A NumberFormatException is logged, not thrown, so "12a" yields 0.
     */
    @Override
    public int getPosition() {
        int time = 0;
        if (getVideoView() != null) {
            String hisStr = null;
            if (!TextUtils.isEmpty(hisStr)) {
                try {
                    time = Integer.valueOf(hisStr);
                } catch (NumberFormatException e) {
                    LogUtil.error(e.getMessage());
                }
            }
        }
        return time;
    }
}
