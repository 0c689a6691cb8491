/*
 * Click handler for the held NovelAdJiliVideoView. When the view has ad data, it reports an icon
 * click on the NAVIDEO screen with the ad's extra data. It then triggers the view's download click
 * in every case.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class VideoClickListener3 implements View.OnClickListener {

    public final NovelAdJiliVideoView videoView;

    @Override
    public void onClick(View view) {
        if (NovelAdJiliVideoView.getAdData(videoView) != null) {
            StatsReporter2.reportClickEvent(NovelAdJiliVideoView.contextOf(videoView), ScreenKind.NAVIDEO, StatTarget.ICON, NovelAdJiliVideoView.getAdData(videoView).extra);
        }
        NovelAdJiliVideoView.performDownloadClick(videoView);
    }

    public VideoClickListener3(NovelAdJiliVideoView novelAdJiliVideoView) {
        super();
        videoView = novelAdJiliVideoView;
    }
}
