/*
 * Refreshes the ad detail and download buttons held in the view registry.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

/**
 * 刷新视图
 */
public final class ViewRefreshTask implements Runnable {

    @Override
    public void run() {
        // Each view is null-checked on its own, so a missing detail button does not stop the
        // download button from highlighting.
        NovelAdInnerDetailBtnView detailBtnView = AdViewRegistry.detailBtnView;
        if (detailBtnView != null) {
            detailBtnView.refreshColours();
        }
        NovelAdInnerDownloadBtnView downloadBtnView = AdViewRegistry.downloadBtnView;
        if (downloadBtnView != null) {
            downloadBtnView.startHighlight();
        }
    }
}
