/*
 * On click, dismisses the video view's dialog and calls its close listener if one is set, then
 * reports the click through StatsReporter2 using the view's ad data.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;

public class AdVideoViewClickListener implements View.OnClickListener {

    public final NovelAdVideoView videoView;

    public AdVideoViewClickListener(final NovelAdVideoView novelAdVideoView) {
        videoView = novelAdVideoView;
    }

    @Override
    public void onClick(final View v) {
        NovelAdVideoView.getDialog(videoView).dismiss();
        if (NovelAdVideoView.getCloseListener(videoView) != null) {
            NovelAdVideoView.getCloseListener(videoView).onClose();
        }
        // With no ad data there is nothing to report, so the click ends once the dialog is closed
        // and the listener notified.
        if (NovelAdVideoView.getAdData(videoView) == null) {
            return;
        }
        StatsReporter2.reportClick(NovelAdVideoView.getAdData(videoView).type,
                videoView.buildReportParams(NovelAdVideoView.getAdData(videoView)),
                NovelAdVideoView.getAdData(videoView).extra,
                NovelAdVideoView.getReportSource(videoView));
    }
}
