package com.lanmelor;

import android.graphics.Bitmap;

import app.reader.scroll.PageState;
import reader.model.PageItem;

/**
 * Told when the widget has drawn a page into its bitmap: the adapter keeps the bitmap under the
 * page's cursor, marks the page ready and redraws.
 */
public class BitmapLoadCallback implements DualCallback {
    public final ShiftPageAdapter adapter;
    public final PageItem item;
    public final Bitmap bitmap;

    public BitmapLoadCallback(ShiftPageAdapter adapter, PageItem item, Bitmap bitmap) {
        this.adapter = adapter;
        this.item = item;
        this.bitmap = bitmap;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        if (adapter.bitmapCache == null || adapter.pageStates == null || item.position == null) {
            return;
        }
        adapter.bitmapCache.put(item.position, bitmap);
        adapter.pageStates.put(item.position, PageState.ready);
        adapter.refreshOnUiThread();
    }
}
