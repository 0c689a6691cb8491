package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

/**
 * The effects controller of a container that plays the fragments' animations and transitions.
 */
public class GroupViewHolder extends BaseViewHolder {
    public GroupViewHolder(ViewGroup container) {
        super(container);
    }

    /** Puts the view of the change's fragment in the state the change ends in. */
    public void onItemRemoved(CacheKey item) {
        View view = item.key.getView();
        item.visibility.onResult(view);
    }
}
