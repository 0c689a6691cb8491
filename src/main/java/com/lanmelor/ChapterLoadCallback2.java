/*
 * Receives the result of a chapter load and updates the reader view's list adapter. Both paths
 * first clear the view's loading flag. A failure marks the top loading item as an error, and a
 * non-empty result inserts the chapters and removes that item.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import java.util.List;

import reader.model.PageItem;
import app.reader.list.LiteReaderRcvAdapter;
import app.reader.list.LoadMode;
import app.reader.list.PageLoadScrollListener;

// 章节加载回调
public class ChapterLoadCallback2 implements ResultCallback12 {
    public final PageLoadScrollListener pageListener;
    /**
     * Chapter index that is written back to the view as its load index when loading fails.
     */
    public final int index;

    public ChapterLoadCallback2(PageLoadScrollListener pageListener, int index) {
        this.pageListener = pageListener;
        this.index = index;
    }

    /**
     * On failure it stops loading and records this index as the load index before turning the
     * top loading item into its error state.
     */
    @Override
    public void onMessage(String message) {
        LiteReaderView.setLoading(pageListener.readerView, false);
        LiteReaderView.setLoadIndex(pageListener.readerView, index);

        LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(pageListener.readerView);
        if (adapter != null) {
            adapter.updateTopLoading(LoadMode.error);
        }
    }

    @Override
    public void onResults(List<PageItem> items) {
        LiteReaderView.setLoading(pageListener.readerView, false);
        LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(pageListener.readerView);
        if (adapter == null) {
            return;
        }

        // A null or empty result leaves the top loading item untouched, so it is neither removed
        // nor switched to error.
        if (items == null || items.size() == 0) {
            return;
        }

        PageItem lastItem = StringUtils3.fromEnd(items, 1);
        adapter.insertChapters(items, new ChapterEntry(this, lastItem));
        adapter.updateTopLoading(LoadMode.remove);
    }
}
