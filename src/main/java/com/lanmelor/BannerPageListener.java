package com.lanmelor;

import app.reader.list.LiteReaderRcvAdapter;

/**
 * Callback for the operate banner page request; posts the page insertion once valid data arrives.
 */
public class BannerPageListener implements ResultCallback6<BannerPageData> {
    public final LiteReaderRcvAdapter adapter;

    public BannerPageListener(LiteReaderRcvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(BannerPageData result) {
        BannerPageData pageData = result;
        // A null result or one without its ad banner stops here; only valid data posts the
        // insertion task.
        if (pageData == null || pageData.adInfo == null) {
            ReaderLog.infoWithTag("LiteReaderRcvAdapter", "adapterInsertOperateBannerPage: chapterExtra is invalid");
            return;
        }
        // The insertion runs as a posted task, not inline in this callback.
        ThreadHelper.post(new InsertPageTask(this));
        // The ad pages, one every ad_freq pages (adapterInsertAdPage).
        adapter.fillAdPages(pageData.adInfo.adFreq);
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Errors are only logged; no retry.
        ReaderLog.infoWithTag("LiteReaderRcvAdapter", "adapterInsertAdPage onError:" + errorCode + "-" + msg);
    }
}
