/*
 * Runnable that replaces everything inside the holder's itemView with the single given view;
 * itemView must be a ViewGroup, otherwise the cast in run throws.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import app.reader.list.holder.BookRecommendViewHolder;

public class ViewReplacer implements Runnable {
    public final BookRecommendViewHolder holder;
    public final View view;

    public ViewReplacer(BookRecommendViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    /**
     * Clearing first makes view the only child; if view already has a parent other than itemView,
     * addView throws.
     */
    @Override
    public void run() {
        ((ViewGroup) holder.itemView).removeAllViews();
        ((ViewGroup) holder.itemView).addView(view);
    }
}
