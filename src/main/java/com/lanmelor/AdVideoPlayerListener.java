package com.lanmelor;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

/**
 * Hears the reward video's player: a video that fails to play shows the view's error page.
 */
public class AdVideoPlayerListener {
    public final NovelAdJiliVideoView videoView;

    public AdVideoPlayerListener(NovelAdJiliVideoView videoView) {
        this.videoView = videoView;
    }

    public void onError() {
        videoView.showErrorView();
    }
}
