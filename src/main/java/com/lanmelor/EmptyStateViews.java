/*
 * Holds four view references for an empty-state layout; the constructor ignores its adapter and
 * leaves every field null.
 */
package com.lanmelor;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyStateViews {
    public ImageView cover;
    public LinearLayout contentLayout;
    public LinearLayout actionLayout;
    public TextView titleView;

    public EmptyStateViews(ShiftPageAdapter adapter) {
    }
}
