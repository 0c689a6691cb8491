/*
 * Holds a host, a feed card and a view so the binding can run later as a Runnable; run passes the
 * card and view to the host's bindView.
 */
package com.lanmelor;

import android.view.View;

public class DelayedViewRunnable implements Runnable {
    public final Host owner;
    public final FeedCard item;
    public final View view;

    public DelayedViewRunnable(final Host outer, final FeedCard inputItem,
                               View inputView) {
        owner = outer;
        item = inputItem;
        view = inputView;
    }

    @Override
    public void run() {
        owner.bindView(item, view);
    }
}
