package com.lanmelor;

import app.reader.list.LiteReaderRcvAdapter;

/**
 * The answer of the adapter's pirated-chapter extra request: once the extra is loaded, the
 * recommend pages are refreshed from it; a failure is only logged.
 */
public class PiratedChapterExtraCallback implements ResultCallback6<BannerPageData> {
    public final LiteReaderRcvAdapter adapter;

    public PiratedChapterExtraCallback(LiteReaderRcvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(BannerPageData result) {
        if (result != null) {
            adapter.refreshRecommend();
        }
    }

    @Override
    public void onError(int errorType, String errorMessage) {
        ReaderLog.info("LiteReaderRcvAdapter", "requestPiratedChapterExtra error:" + errorMessage);
    }
}
