/*
 * Runnable that, when run, sets the content view's minimum width to the pay view's current width,
 * taking both views from the held PayMultiView.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class MinWidthUpdater implements Runnable {
    public final PayMultiView view;

    public MinWidthUpdater(PayMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The width is read at run time, so posting this after layout picks up the measured value.
        PayMultiView.getContentView(this.view).setMinimumWidth(PayMultiView.getPayView(this.view).getWidth());
    }
}
