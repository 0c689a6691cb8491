package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import app.core.model.view.page.PageDirection;
import app.reader.scroll.PageState;

/**
 * Fills one slot of the page bitmap cache on the page task thread. Its state is the slot index,
 * which the cache moves along when it shifts its slots before the task has run.
 */
public class LoadPageTask extends AbstractReaderController {
    public final PageBitmapCache cache;
    public ZLAndroidWidget widget;
    public int slot;
    public PageDirection direction;
    public final PageBitmapCache listener;

    public LoadPageTask(PageBitmapCache cache, ZLAndroidWidget widget, int slot, PageDirection direction, PageBitmapCache listener) {
        super(cache, null);
        this.cache = cache;
        this.widget = widget;
        this.slot = slot;
        this.direction = direction;
        this.listener = listener;
    }

    /** Loads the slot once (on the queue's first pass) and answers the slot index. */
    @Override
    public int getState() {
        load();
        return slot;
    }

    /** Cancels the load. */
    @Override
    public void reset() {
        active = true;
    }

    @Override
    public void setState(int state) {
        this.slot = state;
    }

    /** Draws the widget's page into the slot's bitmap and marks the slot ready. */
    public void load() {
        if (active) {
            return;
        }
        synchronized (cache) {
            if (slot >= 0 && slot < cache.pageBitmaps.length) {
                Bitmap bitmap = cache.pageBitmaps[slot];
                if (bitmap != null && widget != null) {
                    try {
                        widget.draw(new Canvas(bitmap));
                        cache.pageStates[slot] = PageState.ready;
                        cache.bitmapValid[slot] = true;
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    }
                }
            }
        }
        active = true;
    }
}
