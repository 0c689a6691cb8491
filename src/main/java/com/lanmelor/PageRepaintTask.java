/*
 * Renders one reader page through a ZLAndroidWidget, once: the first getState call draws the page
 * and marks the task active, and later calls only return 0. If rendering runs out of memory, the
 * callback's onStop is invoked.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import reader.model.PageItem;

/**
 * 页面重绘任务
 */
public class PageRepaintTask extends AbstractReaderController {
    public ZLAndroidWidget widget;
    public PageItem pageItem;
    public DualCallback callback;

    public PageRepaintTask(PageBitmapCache pageBitmapCache, ZLAndroidWidget widget, PageItem pageItem, DualCallback callback) {
        super(pageBitmapCache, null);
        this.widget = widget;
        this.pageItem = pageItem;
        this.callback = callback;
    }

    /** The task queue calls this on every pass until the task is active: it renders the page. */
    @Override
    public int getState() {
        render();
        return 0;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setState(int state) {
    }

    public void render() {
        if (widget != null && !active) {
            try {
                widget.renderItem(pageItem);
            } catch (OutOfMemoryError outOfMemoryError) {
                DualCallback dualCallback = callback;
                if (dualCallback != null) {
                    dualCallback.onStop();
                }
            }
        }
        // The flag is set even after an OutOfMemoryError or when there is no widget, so rendering
        // is never retried.
        active = true;
    }
}
