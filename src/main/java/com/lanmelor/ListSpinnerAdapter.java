/*
 * Material spinner adapter over a caller-owned list that leaves the currently selected entry out
 * of the drop-down. getCount reports one fewer than the list size, and getItem steps past the
 * selected index. getItemInDataset reads the full list with bounds checks.
 */
package com.lanmelor;

import android.content.Context;

import com.hz.lib.xui.widget.spinner.materialspinner.MaterialSpinnerBaseAdapter;

import java.util.List;

public class ListSpinnerAdapter<T> extends MaterialSpinnerBaseAdapter {
    public final List<T> items;

    public ListSpinnerAdapter(Context context, List<T> list) {
        super(context);
        this.items = list;
    }

    @Override // com.hz.lib.xui.widget.spinner.materialspinner.MaterialSpinnerBaseAdapter
    public T getItemInDataset(int position) {
        List<T> list = this.items;
        // A null list or an index outside 0..size-1 returns null instead of throwing.
        if (list != null && position >= 0 && position <= list.size() - 1) {
            return this.items.get(position);
        }
        return null;
    }

    @Override // com.hz.lib.xui.widget.spinner.materialspinner.MaterialSpinnerBaseAdapter
    public T getItem(int position) {
        // Positions at or after the index from getSelectedIndex() read one entry further on, so
        // that entry is never returned.
        return position >= getSelectedIndex() ? this.items.get(position + 1) : this.items.get(position);
    }

    @Override
    public int getCount() {
        List<T> list = this.items;
        if (list == null) {
            return 0;
        }
        // One row fewer than the list holds, for the selected entry that is left out; e.g. five
        // items show four rows.
        return list.size() - 1;
    }

    @Override // com.hz.lib.xui.widget.spinner.materialspinner.MaterialSpinnerBaseAdapter
    public List<T> getItems() {
        return this.items;
    }
}
