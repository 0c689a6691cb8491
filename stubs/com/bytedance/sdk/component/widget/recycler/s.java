package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for the CSJ SDK's relocated LinearLayoutManager (no registry serves the relocated
 * copy): androidx's, with the members its callers use under their relocated names.
 */
public class s extends LinearLayoutManager implements RecyclerView.kk {

    public s(Context context) {
        super(context);
    }

    /** The first visible position. */
    public int o() {
        return findFirstVisibleItemPosition();
    }

    /** The last visible position. */
    public int ig() {
        return findLastVisibleItemPosition();
    }

    /** The item view at the adapter position, or null when it is not laid out. */
    public View d(int position) {
        return findViewByPosition(position);
    }

    /** How many items the list has. */
    public int op() {
        return getItemCount();
    }
}
