package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

/**
 * 视频广告点击事件监听。
 */
public class AdVideoClickListener5 implements View.OnClickListener {
    public final NovelAdJiliVideoView videoView;

    /**
     * 构造函数，创建广告点击事件监听器。
     *
     * @param novelAdJiliVideoView 关联的视频视图
     */
    public AdVideoClickListener5(NovelAdJiliVideoView novelAdJiliVideoView) {
        videoView = novelAdJiliVideoView;
    }

    /**
     * 处理广告点击事件。
     *
     * @param v 点击的视图
     */
    @Override
    public void onClick(View v) {
        // 在点击时上报点击事件数据
        if (NovelAdJiliVideoView.DfhPAġDfhPAԝġ(videoView) != null) {
            // Reached only when the value read from the view is non-null, because its field q is
            // passed.
            StatsReporter2.reportClickEvent(NovelAdJiliVideoView.BfwkOQĀBfwkOQबĀ(videoView),
                    u141d.u141d.u37a.u2d1.uff9e.u2cf.c.NAVIDEO, u141d.u141d.u37a.u2d1.uff9e.u2cf.b.HOT_AREA,
                    NovelAdJiliVideoView.DfhPAġDfhPAԝġ(videoView).q);
        }
        // Runs on every click, whether or not the report above was sent.
        NovelAdJiliVideoView.DolxnĖDolxnෆĖ(videoView);
    }
}
