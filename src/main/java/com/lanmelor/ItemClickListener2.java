package com.lanmelor;

import android.view.View;

import app.reader.presenter.ReaderPresenter;
import reader.model.PageItem;

/**
 * Forwards a click on a page item to the reader presenter.
 */
public class ItemClickListener2 implements View.OnClickListener {
    public final ReaderPresenter target;
    public final PageItem item;

    public ItemClickListener2(ShiftPageAdapter adapter, ReaderPresenter target, PageItem item) {
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Runs the presenter's handler named by the item's key, fixed at construction.
        this.target.callHandler(this.item.key);
    }
}
