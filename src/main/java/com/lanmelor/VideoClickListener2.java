/*
 * Click handler for a NovelAdVideoView. When the view has ad data, it reports a hot-area click
 * with that data's sourceId; it then always performs the view's action.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class VideoClickListener2 implements View.OnClickListener {
    public VideoClickListener2(NovelAdVideoView novelAdVideoView) {
        this.videoView = novelAdVideoView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view2) {
        // The null check guards the sourceId read. When ad data is missing, the stat is skipped
        // but the action still runs.
        if (NovelAdVideoView.getAdData(this.videoView) != null) {
            StatsReporter2.reportClickEvent(this.videoView.getContext(), ScreenKind.NAVIDEO, StatTarget.HOT_AREA, NovelAdVideoView.getAdData(this.videoView).sourceId);
        }
        NovelAdVideoView.performAction(this.videoView);
    }

    public final NovelAdVideoView videoView;
}
