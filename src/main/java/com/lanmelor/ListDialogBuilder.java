/*
 * Builds a list dialog on top of BaseDialogBuilder, turning item lists, item arrays or string
 * arrays into an XUISimpleAdapter. Its setters return T so calls chain, and click binding ties
 * item selection to dismissing the dialog.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hz.lib.xui.adapter.simple.XUISimpleAdapter;

import java.util.List;

public class ListDialogBuilder<T extends ListDialogBuilder> extends BaseDialogBuilder<T> {

    public ListDialogBuilder(Context context, List<Item> items) {
        this(context, new XUISimpleAdapter(context, items));
    }

    public ListDialogBuilder(Context context, Item[] items) {
        this(context, new XUISimpleAdapter(context, items));
    }

    public ListDialogBuilder(Context context, String[] items) {
        this(context, XUISimpleAdapter.l2jF0Ĵl2jF0ຝĴ(context, items));
    }

    public ListDialogBuilder(Context context, XUISimpleAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public XUISimpleAdapter getAdapter() {
        // The cast holds because every constructor passes an XUISimpleAdapter.
        return (XUISimpleAdapter) adapter;
    }

    @Override
    public T setSelection(int index) {
        // Pairs the given index with getDefaultSelection() as the first argument of the
        // two-argument form.
        setSelection(getDefaultSelection(), index);
        return (T) this;
    }

    @Override
    public T setEnabled(boolean enable) {
        super.setEnabled(enable);
        return (T) this;
    }

    public T setIndexAndClickListener(int index, final ItemClickListener listener) {
        setSelectionAndClickListener(getDefaultSelection(), index, listener);
        return (T) this;
    }


    public T setCurrentSelectionAndClickListener(final ItemClickListener listener) {
        // This calls the one-argument override above, so the default selection is passed as both
        // arguments: setSelection(d, d).
        setSelection(getDefaultSelection());
        bindItemClickListener(listener);
        return (T) this;
    }

    public T setSelectionAndClickListener(int data, int index, ItemClickListener listener) {
        setSelection(data, index);
        bindItemClickListener(listener);
        return (T) this;
    }

    /**
     * Notifies the listener of the clicked item, then dismisses the dialog.
     */
    public T bindItemClickListener(final ItemClickListener listener) {
        // With no list view yet, the listener is not attached and clicks are not reported.
        if (listView != null) {
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View other, int index, long id) {
                    if (listener != null) {
                        listener.onItemSelected(getAdapter(), getAdapter().getItem(index), index);
                    }
                    // Dismisses after every click, even when listener is null.
                    dismiss();
                }
            });
        }
        return (T) this;
    }

    public interface ItemClickListener {
        void onItemSelected(XUISimpleAdapter adapter, Item item, int position);
    }

}
