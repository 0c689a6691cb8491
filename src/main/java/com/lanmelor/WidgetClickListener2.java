/*
 * Wraps a click listener so that each click first calls a method on the held owner and then passes
 * the view to the wrapped listener.
 */
package com.lanmelor;

import android.view.View;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class WidgetClickListener2 implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final ZLAndroidWidget.a owner;

    public WidgetClickListener2(ZLAndroidWidget.a widgetOwner, View.OnClickListener onClickListener) {
        owner = widgetOwner;
        listener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        // With no wrapped listener, a click does nothing and the owner is not called either.
        if (listener != null) {
            owner.val$EmQaUœEmQaUڶœ.UiqtmőUiqtmੇő();
            listener.onClick(view);
        }
    }
}
