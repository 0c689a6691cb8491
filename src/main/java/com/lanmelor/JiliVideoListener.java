/*
 * Handles an ad video callback by reporting the video reward for the activity's book and chapter.
 * The report is skipped unless the book id, the chapter id and a non-zero reward are all present.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;

public class JiliVideoListener implements Callback3 {
    public final NovelAdJiliVideoActivity activity;

    public JiliVideoListener(NovelAdJiliVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object obj) {
        NovelAdJiliVideoView.AdTypes adStatus = (NovelAdJiliVideoView.AdTypes) obj;
        // Whole seconds since the epoch, cut to an int; for example 12,345,678 ms gives 12,345.
        int timestamp = (int)(System.currentTimeMillis() / 1000);
        if (TextUtils.isEmpty(NovelAdJiliVideoActivity.getBookId(activity)) || TextUtils.isEmpty(NovelAdJiliVideoActivity.getChapterId(activity)) || NovelAdJiliVideoActivity.getReward(activity) == 0){
            return;
        }

        // The report's result comes back through a SimpleCallbackAdapter built around this
        // listener.
        SignInManager.getInstance().reportVideoReward(NovelAdJiliVideoActivity.getReward(activity), timestamp, NovelAdJiliVideoActivity.getBookId(activity),
                NovelAdJiliVideoActivity.getChapterId(activity), new SimpleCallbackAdapter(this));
    }

}
