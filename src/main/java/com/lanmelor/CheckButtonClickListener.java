package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import novel.core.reader.business.ad.stat.StatTarget;

/**
 * The button of a landing-page ("check") reward video ad: opens the ad as a tap on its button.
 */
public class CheckButtonClickListener implements View.OnClickListener {
    public final NovelAdJiliVideoView videoView;

    public CheckButtonClickListener(NovelAdJiliVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        videoView.handleAdClick(StatTarget.BUTTON);
    }
}
