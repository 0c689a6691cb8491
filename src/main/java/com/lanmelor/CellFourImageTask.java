package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/**
 * Posted after cell 4's tag icon gets its image: widens the icon to at least its tag text.
 */
public class CellFourImageTask implements Runnable {
    public final PayMultiView view;

    public CellFourImageTask(PayMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PayMultiView.getCell4TagIcon(this.view).setMinimumWidth(PayMultiView.getCell4TagText(this.view).getWidth());
    }
}
