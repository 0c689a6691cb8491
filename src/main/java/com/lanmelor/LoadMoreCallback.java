package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import java.util.List;

import app.reader.list.LiteReaderRcvAdapter;
import app.reader.list.LoadMode;
import app.reader.list.PageLoadScrollListener;
import reader.model.PageItem;

/**
 * The answer of a next-chapter load (the load-more twin of ChapterLoadCallback2): the pages go in
 * after the chapters shown and the bottom loading item goes away, or turns into its error state;
 * then the book's chapter extra is asked for, on which the recommendation pages are refreshed and,
 * once chapter 0 is in, the operate banner and the ad pages go in.
 */
public class LoadMoreCallback implements ResultCallback12 {
    public final PageLoadScrollListener pageListener;

    public LoadMoreCallback(PageLoadScrollListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onMessage(String message) {
        LiteReaderView.setLoadingMore(pageListener.readerView, false);
        LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(pageListener.readerView);
        if (adapter != null) {
            adapter.updateBottomLoading(LoadMode.error);
        }
    }

    @Override
    public void onResults(List<PageItem> items) {
        LiteReaderView.setLoadingMore(pageListener.readerView, false);
        LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(pageListener.readerView);
        if (adapter == null) {
            return;
        }
        if (items != null && items.size() != 0) {
            adapter.insertChapters(items, null);
        }
        adapter.updateBottomLoading(LoadMode.remove);
        adapter.requestPiratedChapterExtra();
        adapter.insertOperateBannerPage();
    }
}
