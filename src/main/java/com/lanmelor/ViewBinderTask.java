/*
 * Runnable that holds an adapter, a feed card and its view, and on run passes all three to
 * ListAdapter2.bindAdFor, so the binding happens whenever the task is run.
 */
package com.lanmelor;

import android.view.View;

public class ViewBinderTask implements Runnable {

    public final ListAdapter2 owner;
    public final FeedCard item;
    public final View view;

    public ViewBinderTask(ListAdapter2 owner, FeedCard item, View view) {
        this.owner = owner;
        this.item = item;
        this.view = view;
    }

    @Override
    public void run() {
        ListAdapter2.bindAdFor(this.owner, this.item, this.view);
    }
}
