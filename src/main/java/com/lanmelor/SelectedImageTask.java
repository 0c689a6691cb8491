package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/**
 * Posted after the selected cell's tag icon gets the quote's image: widens the icon to at least
 * its tag text.
 */
public class SelectedImageTask implements Runnable {
    public final PayMultiView view;

    public SelectedImageTask(PayMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PayMultiView.getActiveTagIcon(this.view).setMinimumWidth(PayMultiView.getActiveTagText(this.view).getWidth());
    }
}
