package com.lanmelor;

import android.graphics.Bitmap;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import reader.model.PageItem;

/**
 * Draws one page into a given bitmap on the page task thread (the bitmap twin of PageRepaintTask).
 */
public class DrawPageTask extends AbstractReaderController {
    public ZLAndroidWidget widget;
    public PageItem pageItem;
    public Bitmap bitmap;
    public DualCallback callback;

    public DrawPageTask(PageBitmapCache pageBitmapCache, ZLAndroidWidget widget, PageItem pageItem, Bitmap bitmap, DualCallback callback) {
        super(pageBitmapCache, null);
        this.widget = widget;
        this.pageItem = pageItem;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    /** The task queue calls this on every pass until the task is active: it draws the page. */
    @Override
    public int getState() {
        draw();
        return 0;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setState(int state) {
    }

    /** Draws at most once; running out of memory stops the callback instead. */
    public void draw() {
        if (widget != null && !active) {
            try {
                widget.PJkMGğPJkMGݛğ(pageItem, bitmap, callback);
            } catch (OutOfMemoryError outOfMemoryError) {
                if (callback != null) {
                    callback.onStop();
                }
            }
        }
        active = true;
    }
}
