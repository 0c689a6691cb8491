/*
 * Runnable that refreshes the adapter row for the adapter's top loading item, finding its position
 * in the adapter's items list each time it runs.
 */
package com.lanmelor;

import app.reader.list.LiteReaderRcvAdapter;

public
class ItemChangeNotifier implements Runnable {

    public final LiteReaderRcvAdapter adapter;

    public ItemChangeNotifier(LiteReaderRcvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyItemChanged(adapter.items.indexOf(adapter.topLoadingItem));
    }
}
