/*
 * Runnable that hands loaded book detail data to the detail activity behind a bridge, so the data
 * can be posted and delivered on another thread.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class DetailDataRunnable implements Runnable {

    public final NovelJsBridge activityHolder;
    public final BookDetailInfo detailData;

    public DetailDataRunnable(NovelJsBridge activityHolder, BookDetailInfo detailData) {
        this.activityHolder = activityHolder;
        this.detailData = detailData;
    }

    @Override
    public void run() {
        // Null data is dropped; the cast requires the bridge's context to be a
        // DiscoveryNovelDetailActivity, or it throws ClassCastException.
        if (this.detailData != null) {
            ((DiscoveryNovelDetailActivity) this.activityHolder.getContext()).onBookDetailLoaded(this.detailData);
        }
    }
}
