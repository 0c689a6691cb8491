/*
 * Click handler for a NovelAdJiliVideoView: it reports a NAVIDEO hot-area click stat with the ad
 * data's extra when ad data is present, then starts the view's download click.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class NovelVideoClickListener implements View.OnClickListener {

    public final NovelAdJiliVideoView view;

    public NovelVideoClickListener(NovelAdJiliVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if(NovelAdJiliVideoView.getAdData(view) != null) {
            StatsReporter2.reportClickEvent(NovelAdJiliVideoView.contextOf(view), ScreenKind.NAVIDEO, StatTarget.HOT_AREA, NovelAdJiliVideoView.getAdData(view).extra);
        }

        // Runs even without ad data, so only the stat depends on it.
        NovelAdJiliVideoView.performDownloadClick(view);
    }
}
