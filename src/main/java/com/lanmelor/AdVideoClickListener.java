/*
 * Reports a click statistic for an ad video view when it has ad data, then performs the view's
 * download click.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class AdVideoClickListener implements View.OnClickListener {
    public final NovelAdJiliVideoView videoView;

    public AdVideoClickListener(NovelAdJiliVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        // Without ad data only the report is skipped; the download click below runs either way.
        if (NovelAdJiliVideoView.getAdData(videoView) != null) {
            StatsReporter2.reportClickEvent(NovelAdJiliVideoView.contextOf(videoView), ScreenKind.NAVIDEO, StatTarget.USERNAME,
                    NovelAdJiliVideoView.getAdData(videoView).extra);
        }
        NovelAdJiliVideoView.performDownloadClick(videoView);
    }
}
