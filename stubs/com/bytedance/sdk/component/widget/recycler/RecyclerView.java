package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the CSJ SDK's relocated RecyclerView (no registry serves the relocated copy): the
 * androidx RecyclerView under its relocated name, with the members its callers use under their
 * relocated names.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets a relocated layout manager (s is one). */
    public void setLayoutManager(kk layout) {
        super.setLayoutManager((LayoutManager) layout);
    }

    /** The holder of the item at the adapter position, or null when none is laid out. */
    public k p(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        return holder instanceof k ? (k) holder : null;
    }

    /** The adapter position of a child view. */
    public int iw(View child) {
        return getChildAdapterPosition(child);
    }

    public void dq(ia decoration) {
        addItemDecoration(decoration);
    }

    public void dq(q listener) {
        addOnScrollListener(listener);
    }

    /** The relocated layout manager type; its implementations are androidx layout managers. */
    public interface kk {
    }

    /** The view holder. */
    public abstract static class k extends ViewHolder {
        public k(View itemView) {
            super(itemView);
        }
    }

    /** The list state handed to item decorations. */
    public static class r {
        public final State state;

        public r(State state) {
            this.state = state;
        }
    }

    /** The item decoration: dq(outRect, view, parent, state) gives an item's offsets. */
    public abstract static class ia extends ItemDecoration {
        public void dq(Rect outRect, View view, RecyclerView parent, r state) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, State state) {
            dq(outRect, view, (RecyclerView) parent, new r(state));
        }
    }

    /**
     * The adapter: dq(parent, viewType) creates a holder, dq(holder, position) binds it (with
     * payloads: dq(holder, position, payloads)), dq() counts the items, dq(position) gives the
     * view type; dq(position, payload) and dq(start, count) tell the list about changed and
     * inserted items.
     */
    public abstract static class dq<VH extends k> extends Adapter<VH> {

        public abstract VH dq(ViewGroup parent, int viewType);

        public abstract void dq(VH holder, int position);

        public void dq(VH holder, int position, List<Object> payloads) {
            dq(holder, position);
        }

        public abstract int dq();

        public int dq(int position) {
            return 0;
        }

        public final void dq(int position, Object payload) {
            notifyItemChanged(position, payload);
        }

        public final void dq(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return dq(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            dq(holder, position);
        }

        @Override
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            dq(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return dq();
        }

        @Override
        public int getItemViewType(int position) {
            return dq(position);
        }
    }

    /**
     * The scroll listener: dq(list, state) when the scroll state changes, dq(list, dx, dy) after
     * a scroll; registered like androidx's OnScrollListener, which it is.
     */
    public abstract static class q extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

        public void dq(RecyclerView recyclerView, int newState) {
        }

        public void dq(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
            dq((RecyclerView) recyclerView, newState);
        }

        @Override
        public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
            dq((RecyclerView) recyclerView, dx, dy);
        }
    }
}
