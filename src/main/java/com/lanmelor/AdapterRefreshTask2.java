/*
 * Runnable that redraws the row showing the adapter's top loading item, finding its position by
 * searching the items list at the moment it runs.
 */
package com.lanmelor;

import app.reader.list.LiteReaderRcvAdapter;

public class AdapterRefreshTask2 implements Runnable {

        public final LiteReaderRcvAdapter adapter;

        public AdapterRefreshTask2(LiteReaderRcvAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            adapter.notifyItemChanged(adapter.items.indexOf(adapter.topLoadingItem));
        }
    }
