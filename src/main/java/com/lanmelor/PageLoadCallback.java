/*
 * Callback bound to one activity and page index that ignores messages and, once page results
 * arrive, calls into the activity with the stored index minus one.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import java.util.List;

import reader.model.PageItem;

public class PageLoadCallback implements ResultCallback12 {
    
    public final LiteReaderActivity activity;
    public final int pageIndex;

    public PageLoadCallback(LiteReaderActivity liteReaderActivity, int i) {
        this.activity = liteReaderActivity;
        this.pageIndex = i;
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onResults(List<PageItem> list) {
        // Reloads the previous page
        LiteReaderActivity.lddPSȊlddPSȺȊ(this.activity)
            .RDyN0ĪRDyN0ࠝĪ(this.pageIndex - 1, 2, null, null);
    }
}
