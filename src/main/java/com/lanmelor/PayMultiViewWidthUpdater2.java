/*
 * Makes the pay view's content at least as wide as its anchor, using the anchor's width at the
 * moment the task runs.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayMultiViewWidthUpdater2 implements Runnable {

    public final PayMultiView payView;

    public PayMultiViewWidthUpdater2(PayMultiView view) {
        this.payView = view;
    }

    @Override
    public void run() {
        // getWidth is 0 before the anchor has been laid out, which would leave the minimum width
        // at 0.
        PayMultiView.getContentView(payView)
                .setMinimumWidth(PayMultiView.getAnchorView(payView).getWidth());
    }
}
