package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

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
        if (NovelAdJiliVideoView.adDataOf(videoView) != null) {
            // Reached only when the ad data is non-null, because its extra is passed.
            StatsReporter2.reportClickEvent(NovelAdJiliVideoView.contextOf(videoView),
                    ScreenKind.NAVIDEO, StatTarget.HOT_AREA,
                    NovelAdJiliVideoView.adDataOf(videoView).extra);
        }
        // Runs on every click, whether or not the report above was sent.
        NovelAdJiliVideoView.performDownloadClick(videoView);
    }
}
