package com.hz.lib.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the material spinner's drop-down adapters: remembers the selected entry (which
 * subclasses leave out of the shown items) and shows each item as a line of text.
 */
public abstract class MaterialSpinnerBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private int selectedIndex;

    public MaterialSpinnerBaseAdapter(Context context) {
        this.context = context;
    }

    /** The item at a position of the whole data set, the selected entry included. */
    public abstract T getItemInDataset(int position);

    /** All items shown in the drop-down. */
    public abstract List<T> getItems();

    @Override
    public abstract T getItem(int position);

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
