package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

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
