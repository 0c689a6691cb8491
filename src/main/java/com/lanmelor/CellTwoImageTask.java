package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/**
 * Posted after cell 2's tag icon gets its image: widens the icon to at least its tag text.
 */
public class CellTwoImageTask implements Runnable {
    public final PayMultiView view;

    public CellTwoImageTask(PayMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PayMultiView.getCell2TagIcon(this.view).setMinimumWidth(PayMultiView.getCell2TagText(this.view).getWidth());
    }
}
