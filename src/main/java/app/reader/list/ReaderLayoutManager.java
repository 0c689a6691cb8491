/*
 * Vertical layout manager for the reader list that lets the reader view lock scrolling and learn
 * about every laid-out page. RecyclerView asks canScrollVertically before scrolling, and it
 * returns false while the reader view reports scrolling as locked. After each layout pass,
 * onLayoutCompleted hands the page item at every visible position to the reader view.
 */
package app.reader.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.lanmelor.ReaderHelper2;

import reader.model.PageItem;

public class ReaderLayoutManager extends LiteReaderView.LinearLayoutManagerSafe {
    public final LiteReaderView readerView;

    public ReaderLayoutManager(LiteReaderView readerView, Context context) {
        super(context);
        this.readerView = readerView;
    }

    @Override
    public boolean canScrollVertically() {
        return !LiteReaderView.isScrollLocked(readerView);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        int start = ReaderHelper2.getFirstVisiblePosition(this);
        int end = ReaderHelper2.getLastVisiblePosition(this);
        // A negative bound means there is no visible range, so no page is reported.
        if (start >= 0 && end >= 0) {
            PageItem pageItem;
            for (int i = start; i <= end; i++) {
                // Runs after each completed layout, so the same page can be reported many times.
                pageItem = LiteReaderView.getPageAdapter(readerView).getItem(i);
                LiteReaderView.onPageLayoutCompleted(readerView, pageItem);
            }
        }
    }
}
