package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;

import app.ad.model.AdResponse;

/**
 * Receives the sign-in report's answer for the reward video screen that asked for it.
 */
public class VideoRewardCallback implements EventSink<AdResponse> {
    public final NovelAdJiliVideoActivity activity;

    public VideoRewardCallback(NovelAdJiliVideoActivity activity) {
        this.activity = activity;
    }
}
