package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/**
 * Posted after cell 3's tag icon gets its image: widens the icon to at least its tag text.
 */
public class CellThreeImageTask implements Runnable {
    public final PayMultiView view;

    public CellThreeImageTask(PayMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PayMultiView.getCell3TagIcon(this.view).setMinimumWidth(PayMultiView.getCell3TagText(this.view).getWidth());
    }
}
