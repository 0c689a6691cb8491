/*
 * Handles the stay choice in a video ad's close dialog. It dismisses the dialog, stops the player
 * when one exists, and reports an encourage click when ad data is present.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

/**
 * 点击监听
 */
public class JiliAdClickListener implements View.OnClickListener {
    public final NovelAdJiliVideoView videoView;

    public JiliAdClickListener(NovelAdJiliVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        NovelAdJiliVideoView.getCloseDialog(videoView).dismiss();
        if (NovelAdJiliVideoView.getVideoPlayer(videoView) != null) {
            NovelAdJiliVideoView.getVideoPlayer(videoView).stop();
        }
        // Without ad data there is nothing to report, so the click only dismisses the dialog and
        // stops playback.
        if (NovelAdJiliVideoView.getAdData(videoView) == null) {
            return;
        }
        // Staying is the "unback" click, the twin of the close button's back click.
        StatsReporter2.reportEncourageClick(NovelAdJiliVideoView.getAdData(videoView).adType, videoView.getOrientation(NovelAdJiliVideoView.getAdData(videoView)), NovelAdJiliVideoView.getAdData(videoView).extra, NovelAdJiliVideoView.ubcValueOf(videoView));
    }
}
