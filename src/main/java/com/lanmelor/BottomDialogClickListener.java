package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

/**
 * A tap on the bottom card of the reward video's ad card: reported, then handled like a tap on the download button.
 */
public class BottomDialogClickListener implements View.OnClickListener {
    public final NovelAdJiliVideoView videoView;

    public BottomDialogClickListener(NovelAdJiliVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        if (NovelAdJiliVideoView.getAdData(videoView) != null) {
            StatsReporter2.reportClickEvent(NovelAdJiliVideoView.contextOf(videoView), ScreenKind.NAVIDEO, StatTarget.HOT_AREA,
                    NovelAdJiliVideoView.getAdData(videoView).extra);
        }
        NovelAdJiliVideoView.performDownloadClick(videoView);
    }
}
