/*
 * Click handler for an ad video view: when the view has ad data, it reports an icon click on the
 * video screen with that data's source id, then always triggers the view's action.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class AdVideoClickListener3 implements View.OnClickListener {

    public final NovelAdVideoView videoView;

    public AdVideoClickListener3(NovelAdVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        if (NovelAdVideoView.getAdData(videoView) != null) {
            StatsReporter2.reportClickEvent(videoView.getContext(), ScreenKind.NAVIDEO, StatTarget.ICON, NovelAdVideoView.getAdData(videoView).sourceId);
        }
        NovelAdVideoView.performAction(videoView);
    }
}
