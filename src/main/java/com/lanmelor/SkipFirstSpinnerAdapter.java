/*
 * Spinner adapter that shows a wrapped ListAdapter's items minus the one at the selected index,
 * and maps shown positions back to dataset positions.
 */
package com.lanmelor;

import android.content.Context;
import android.widget.ListAdapter;

import com.hz.lib.xui.widget.spinner.materialspinner.MaterialSpinnerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SkipFirstSpinnerAdapter extends MaterialSpinnerBaseAdapter {
    public final ListAdapter adapter;

    public SkipFirstSpinnerAdapter(Context context, ListAdapter listAdapter) {
        super(context);
        this.adapter = listAdapter;
    }

    // the selected entry is left out of the shown items
    @Override
    public int getCount() {
        return this.adapter.getCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the hidden entry shift up by one. With items A, B, C, D and
        // selected index 1, positions 0, 1 and 2 give A, C and D.
        if (position >= getSelectedIndex()) {
            return this.adapter.getItem(position + 1);
        }
        return this.adapter.getItem(position);
    }

    @Override
    public Object getItemInDataset(int position) {
        // Uses the raw dataset position, with no skip.
        return this.adapter.getItem(position);
    }

    @Override
    public List<Object> getItems() {
        ArrayList<Object> arrayList = new ArrayList<>();
        int i = 0;
        // An empty wrapped adapter gives a count of -1, so the loop never runs and the list stays
        // empty.
        while (i < getCount()) {
            arrayList.add(getItem(i));
            i++;
        }
        return arrayList;
    }
}
