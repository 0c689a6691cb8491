/*
 * Removes the adapter's top loading item and notifies removal at its index; does nothing when
 * indexOf finds no match.
 */
package com.lanmelor;

import app.reader.list.LiteReaderRcvAdapter;

public class RemoveItemTask implements Runnable {

    public final LiteReaderRcvAdapter adapter;
    public RemoveItemTask(LiteReaderRcvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        final int i = adapter.items.indexOf(adapter.topLoadingItem);
        if (i >= 0) {
            adapter.items.remove(i);
            adapter.notifyItemRemoved(i);
        }
    }
}
