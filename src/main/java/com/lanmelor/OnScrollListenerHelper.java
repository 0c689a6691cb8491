package com.lanmelor;

import android.util.SparseArray;
import android.widget.AbsListView;

/**
 * Lets several scroll listeners share one list: set it as the list's scroll listener and add
 * the others under a key; a listener added under a used key replaces the earlier one.
 */
public class OnScrollListenerHelper implements AbsListView.OnScrollListener {
    public final SparseArray<AbsListView.OnScrollListener> listeners = new SparseArray<>();

    public void addOnScrollListener(int key, AbsListView.OnScrollListener listener) {
        listeners.put(key, listener);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
