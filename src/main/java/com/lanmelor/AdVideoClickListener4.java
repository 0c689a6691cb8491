package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class AdVideoClickListener4 implements View.OnClickListener {

    public final NovelAdVideoView videoView;

    public AdVideoClickListener4(NovelAdVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view2) {
            // The click is reported only when the ad data is non-null, because its sourceId goes
            // into the report. performAction runs either way.
            if (NovelAdVideoView.getAdData(videoView) != null) {
                StatsReporter2.reportClickEvent(videoView.getContext(), ScreenKind.NAVIDEO,
                        StatTarget.HOT_AREA, NovelAdVideoView.getAdData(videoView).sourceId);
            }

            NovelAdVideoView.performAction(videoView);
        }

}
