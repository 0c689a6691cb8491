/*
 * Runnable that sets the pay layout's minimum width to the title view's width as it is when the
 * runnable runs.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayMultiViewWidthUpdater implements Runnable {
    public final PayMultiView view;

    public PayMultiViewWidthUpdater(PayMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PayMultiView.getPayLayout(view).setMinimumWidth(PayMultiView.getTitleView(view).getWidth());
    }
}
