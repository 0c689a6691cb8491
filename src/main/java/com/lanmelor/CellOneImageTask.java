package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/**
 * Posted after cell 1's tag icon gets its image: widens the icon to at least its tag text.
 */
public class CellOneImageTask implements Runnable {
    public final PayMultiView view;

    public CellOneImageTask(PayMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PayMultiView.getCell1TagIcon(this.view).setMinimumWidth(PayMultiView.getCell1TagText(this.view).getWidth());
    }
}
