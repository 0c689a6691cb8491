package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/**
 * Posted after cell 0's tag icon gets its image: widens the icon to at least its tag text.
 */
public class CellZeroImageTask implements Runnable {
    public final PayMultiView view;

    public CellZeroImageTask(PayMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PayMultiView.getCell0TagIcon(this.view).setMinimumWidth(PayMultiView.getCell0TagText(this.view).getWidth());
    }
}
