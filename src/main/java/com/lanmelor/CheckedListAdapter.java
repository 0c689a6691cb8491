/*
 * Adapter for a dialog's multi-choice list that, while building each row, checks that row in the
 * list view if the params' checked-items array flags it.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.novel.appcompat.app.AlertController;

public class CheckedListAdapter extends ArrayAdapter<CharSequence> {
    public final AlertController.AlertParams builderParams;
    public final AlertController.RecycleListView listView;
    public CheckedListAdapter(AlertController.AlertParams alertParams, Context context, int i, int i2, CharSequence[] charSequenceArr, AlertController.RecycleListView recycleListView) {
        super(context, i, i2, charSequenceArr);
        this.builderParams = alertParams;
        this.listView = recycleListView;

    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        boolean[] zArr = this.builderParams.mCheckedItems;
        // A null array sets no checks; the array needs an entry for every position, and rows are
        // only ever checked here, never cleared.
        if (zArr != null && zArr[i]) {
            this.listView.setItemChecked(i, true);
        }
        return view2;
    }
}
