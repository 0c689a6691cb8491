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
            // The click is reported only when DolxnĖDolxnෆĖ(videoView) is non-null, because its q
            // field goes into the report. nip33ċnip33Ҥċ runs either way.
            if (NovelAdVideoView.DolxnĖDolxnෆĖ(videoView) != null) {
                StatsReporter2.reportClickEvent(NovelAdVideoView.BfwkOQĀBfwkOQबĀ(videoView), ScreenKind.NAVIDEO,
                        StatTarget.HOT_AREA, NovelAdVideoView.DolxnĖDolxnෆĖ(videoView).q);
            }

            NovelAdVideoView.nip33ċnip33Ҥċ(videoView);
        }

}
