package novel.novel.core.ui.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

import novel.novel.core.ui.shelf.common.common.BaseShelfAdapter;

/**
 * Stand-in for the shelf UI library's pull-to-refresh shelf list (outside code no registry
 * serves): a RecyclerView under a pull-down header, with an empty view shown while the list has
 * no items, reporting refresh start/end/cancel and the header's pull offset to its owner.
 */
public class ShelfPullRefreshView extends PullToRefreshBase<RecyclerView> {

    /** The owner's view of the refresh and of the header's pull. */
    public interface RefreshListener {
        void onRefreshStart();

        void onRefreshEnd();

        void onRefreshCancel();

        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public final RefreshListener refreshStateListener;
    public View emptyView;
    public RecyclerView.Adapter<?> observedAdapter;
    public final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public ShelfPullRefreshView(Context context, RefreshListener listener) {
        super(context);
        this.refreshStateListener = listener;
    }

    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The shelf list controller takes the relocated RecyclerView, the real widget under its own name,
        // and gives it its layout manager.
        return new androidx.novel.recyclerview.widget.RecyclerView(context, attrs);
    }

    @Override
    public boolean isReadyForPullDown() {
        return !refreshableView.canScrollVertically(-1);
    }

    @Override
    public boolean isReadyForPullUp() {
        return !refreshableView.canScrollVertically(1);
    }

    /** Shows view in place of the list while the list has no items. */
    public void setEmptyView(View view) {
        if (emptyView != null) {
            refreshableViewWrapper.removeView(emptyView);
        }
        emptyView = view;
        if (view != null) {
            refreshableViewWrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    public void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = refreshableView.getAdapter();
        // A shelf adapter's rows count its header views too: only its base (book) rows count here.
        boolean empty = adapter == null || (adapter instanceof BaseShelfAdapter
                ? ((BaseShelfAdapter) adapter).getBaseCount() : adapter.getItemCount()) == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        RecyclerView.Adapter<?> adapter = refreshableView.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(emptyObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(emptyObserver);
            }
            updateEmptyView();
        }
        super.onLayout(changed, l, t, r, b);
    }

    /** Ends a refresh, with no result tip. */
    public void onRefreshComplete(boolean success) {
        onPullDownRefreshComplete();
    }

    @Override
    public void onRefreshStateChanged(boolean refreshing) {
        if (refreshStateListener != null) {
            if (refreshing) {
                refreshStateListener.onRefreshStart();
            } else {
                refreshStateListener.onRefreshEnd();
            }
        }
    }

    @Override
    public void onPullCancelled() {
        super.onPullCancelled();
        if (refreshStateListener != null) {
            refreshStateListener.onRefreshCancel();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (refreshStateListener != null) {
            refreshStateListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
