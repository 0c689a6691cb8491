/*
 * Handles a click on the download button of an ad video view. It first collects click URLs. When
 * the view holds ad data, it reports a click statistic and a "click" event, and both depend on
 * whether the button is the tail style. Last, it runs the view's ad trackers.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class AdJiliDownloadClickListener implements NovelAdJiliVideoDownloadBtnView.OnDownloadClickListener {
    /**
     * true selects the TAIL_BUTTON statistic target and the "lastpage" event label; false selects
     * BUTTON and "addetailurl".
     */
    public final boolean tailStyle;
    public final NovelAdJiliVideoView view;

    public AdJiliDownloadClickListener(NovelAdJiliVideoView view, boolean tailStyle) {
        this.view = view;
        this.tailStyle = tailStyle;
    }

    public void onDownloadClick() {
        Analytics.collectClickUrls();
        if(NovelAdJiliVideoView.getAdData(this.view) != null) {
            StatsReporter2.reportClickEvent(NovelAdJiliVideoView.contextOf(this.view), ScreenKind.NAVIDEO, tailStyle?StatTarget.TAIL_BUTTON:StatTarget.BUTTON, NovelAdJiliVideoView.getAdData(this.view).adId);
            if(tailStyle){
                CursorUtils.reportAdShow(StatsReporter2.getFromSource(true), "click", "", StatsReporter2.mapStatusCode(NovelAdJiliVideoView.getAdData(this.view).adType), "lastpage", null, "encourage");
            }
            else {
                CursorUtils.reportAdShow(StatsReporter2.getFromSource(true), "click", "", StatsReporter2.mapStatusCode(NovelAdJiliVideoView.getAdData(this.view).adType), "addetailurl", null, "encourage");
            }

        }

        // Runs even when the view has no ad data, so trackers fire even if no click statistic was
        // sent.
        this.view.processAdTrackers();
    }
}
