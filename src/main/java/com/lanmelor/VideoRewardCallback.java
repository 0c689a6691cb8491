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

    /**
     * An answer becomes the screen's video info, whose ad the screen shows on the main thread; ""
     * (the report failed) changes nothing.
     */
    @Override
    public void emit(Object value) {
        if (value instanceof AdResponse) {
            activity.novelAdVideoInfo = (AdResponse) value;
            NovelShelfUtils.postToMain(activity.new ApplyVideoInfoTask(activity.novelAdVideoInfo));
        }
    }
}
