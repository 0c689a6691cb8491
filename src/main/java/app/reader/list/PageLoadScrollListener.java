/*
 * Watches vertical scroll deltas to ask for more pages at either end of the list. Moves under
 * MIN_DELTA_Y pixels are ignored. A negative dy while the list is at the top calls loadUp, and a
 * positive dy near the last item calls loadMore, both inherited from EndlessScrollListener. Any
 * large enough move also notifies the reader view of vertical scrolling.
 */
package app.reader.list;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.lanmelor.ReaderHelper2;

/**
 * 触发加载事件
 */
public class PageLoadScrollListener extends EndlessScrollListener {
    private final static int MIN_DELTA_Y = 8;
    public final LiteReaderView readerView;

    public PageLoadScrollListener(LiteReaderView readerView, boolean enablePonpre) {
        super(enablePonpre);
        this.readerView = readerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx,
                           int dy) {
        if (null != recyclerView && null != recyclerView.getAdapter() && null != recyclerView.getLayoutManager()) {
            // Deltas of 7 pixels or less in either direction skip both the load checks and the
            // notification below.
            if (Math.abs(dy) >= MIN_DELTA_Y) {
                // A negative dy at the top goes only to loadUp and never reaches the loadMore
                // check.
                if(dy < 0 && ReaderHelper2.isAtTop(recyclerView)){
                    loadUp();
                }else {
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = ReaderHelper2.getLastVisiblePosition(
                            recyclerView.getLayoutManager());

                    // How many items before the end loading starts. With 20 items and threshold 3,
                    // loadMore fires once the last visible position reaches 16.
                    int visibleThreshold = enabled ? 1 : 3;// 提前量
                    // The totalItemCount > 0 check keeps an empty adapter from matching, since
                    // lastVisibleItem + threshold could otherwise reach -1.
                    if (dy > 0  // scroll up
                            && totalItemCount > 0
                            && (lastVisibleItem
                            + visibleThreshold) >= totalItemCount - 1) {
                        loadMore();
                    }
                }
            }
        }
        // This runs even when the adapter or layout manager is missing, as long as the move is
        // large enough.
        if(Math.abs(dy) >= MIN_DELTA_Y){
            LiteReaderView.onVerticalScroll(readerView);
        }
    }
}
