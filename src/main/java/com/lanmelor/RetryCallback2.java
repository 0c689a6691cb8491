package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import java.util.List;

import app.reader.list.LiteReaderRcvAdapter;
import reader.model.PageItem;

/**
 * The answer of an error page's retry: the chapter's pages replace its error page (insertChapters
 * drops the chapter's failure items first); another failure leaves the error page in place.
 */
public class RetryCallback2 implements ResultCallback12 {
    public final ErrorPageRetryHandler handler;

    public RetryCallback2(ErrorPageRetryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResults(List<PageItem> items) {
        LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(handler.readerView);
        if (adapter != null && items != null && items.size() != 0) {
            adapter.insertChapters(items, null);
        }
    }

    @Override
    public void onMessage(String message) {
        ReaderLog.info("LiteReaderView", "error page retry failed:" + message);
    }
}
