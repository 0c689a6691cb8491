/*
 * Runnable that removes the adapter's bottom loading item from its items list and notifies the
 * adapter of that position; it does nothing when the item is not in the list.
 */
package com.lanmelor;

import app.reader.list.LiteReaderRcvAdapter;

public class RemoveItemTask2 implements Runnable {
    public final LiteReaderRcvAdapter adapter;

    public RemoveItemTask2(LiteReaderRcvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        int index = adapter.items.indexOf(adapter.bottomLoadingItem);
        if (index >= 0) {
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }
}
