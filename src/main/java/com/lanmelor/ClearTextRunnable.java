/*
 * Runnable that empties the text view of a LiteReaderView by setting empty text when run. It does
 * nothing if that reader view has no text view.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ClearTextRunnable implements Runnable {
    public final LiteReaderView readerView;

    public ClearTextRunnable(LiteReaderView view) {
        this.readerView = view;
    }

    @Override
    public void run() {
        if (LiteReaderView.getTextView(this.readerView) != null) {
            LiteReaderView.getTextView(this.readerView).setText("");
        }
    }
}
