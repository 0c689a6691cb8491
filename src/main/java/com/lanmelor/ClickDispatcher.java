/*
 * Forwards a view click to the presenter held in the static ListAdapter2.presenter field, and does
 * nothing while that field is null.
 */
package com.lanmelor;

import android.view.View;

public class ClickDispatcher implements View.OnClickListener {
    public ClickDispatcher(ListAdapter2 adapter) {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (ListAdapter2.presenter != null) {
            ListAdapter2.presenter.clickTitleLink();
        }
    }
}
