/*
 * Reports every page in the list's visible range to the reader view on each scroll callback. The
 * same pages are reported again on every scroll that leaves them in view.
 */
package app.reader.list;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.lanmelor.StatisticsTracker;

import reader.model.PageItem;

/**
 * 滑动时处理可见页面的listener
 *
 */
public class ChapterPreloadScrollListener extends RecyclerView.OnScrollListener {

    public final LiteReaderView readerView;

    /**
     * 说明:设置阅读器视图
     *
     * @param readerView 阅读器视图
     */
    public ChapterPreloadScrollListener(LiteReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int start = StatisticsTracker.getFirstVisiblePosition(layoutManager);
        int end = StatisticsTracker.getLastVisiblePosition(layoutManager);
        // A negative position from either lookup means there is no visible range, so nothing is
        // reported. For start 3 and end 5, pages 3, 4 and 5 are passed to onPageVisible in that
        // order.
        if (start >= 0 && end >= 0) {
            int idx = start;
            while (idx <= end) {
                PageItem item = LiteReaderView.getLiteAdapter(readerView).getItem(idx++);
                LiteReaderView.onPageVisible(readerView, item);
            }
        }
    }
}
