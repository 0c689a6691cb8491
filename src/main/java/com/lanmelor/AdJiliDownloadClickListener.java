package com.lanmelor;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class AdJiliDownloadClickListener implements NovelAdJiliVideoDownloadBtnView.OnDownloadClickListener {
    public final boolean tailStyle;
    public final NovelAdJiliVideoView view;

    public AdJiliDownloadClickListener(NovelAdJiliVideoView view, boolean tailStyle) {
        this.view = view;
        this.tailStyle = tailStyle;
    }

    public void onDownloadClick() {
        Analytics.markClick();
        if(NovelAdJiliVideoView.getAdData(this.view) != null) {
            AdUtils.reportClickEvent(NovelAdJiliVideoView.contextOf(this.view), ScreenKind.NAVIDEO, tailStyle?StatTarget.TAIL_BUTTON:StatTarget.BUTTON, NovelAdJiliVideoView.getAdData(this.view).adId);
            if(tailStyle){
                CursorUtils.reportAdShow(AdUtils.getFromSource(true), "click", "", StatsReporter2.mapStatusCode(NovelAdJiliVideoView.getAdData(this.view).statusCode), "lastpage", null, "encourage");
            }
            else {
                CursorUtils.reportAdShow(AdUtils.getFromSource(true), "click", "", StatsReporter2.mapStatusCode(NovelAdJiliVideoView.getAdData(this.view).statusCode), "addetailurl", null, "encourage");
            }

        }

        this.view.processAdTrackers();
    }
}
