package com.lanmelor;

import android.graphics.Bitmap;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import reader.model.PageItem;

/**
 * Runs on the main thread once the pages' bitmaps are ready
 * (ShiftPageViewController.notifyPagesReady): the reader widget is redrawn from them.
 */
public class NotifyPagesTask implements Runnable {
    public final ShiftPageViewController controller;
    public final Bitmap bitmap;
    public final Bitmap nextBitmap;
    public final PageItem pageItem;
    public final boolean flag;

    public NotifyPagesTask(ShiftPageViewController controller, Bitmap bitmap, Bitmap nextBitmap,
                           PageItem pageItem, boolean flag) {
        this.controller = controller;
        this.bitmap = bitmap;
        this.nextBitmap = nextBitmap;
        this.pageItem = pageItem;
        this.flag = flag;
    }

    @Override
    public void run() {
        ZLAndroidWidget widget = ShiftPageViewController.getWidget();
        if (widget != null) {
            widget.postInvalidate();
        }
    }
}
