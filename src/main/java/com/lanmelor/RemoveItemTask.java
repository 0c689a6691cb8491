package com.lanmelor;

import novel.core.lib.ui.list.adapter.ItemListAdapter;

public class RemoveItemTask implements Runnable {

    public final ItemListAdapter adapter;
    public RemoveItemTask(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        final int i = adapter.items.indexOf(adapter.itemToRemove);
        if (i >= 0) {
            adapter.items.remove(i);
            adapter.notifyItemRemoved(i);
        }
    }
}
