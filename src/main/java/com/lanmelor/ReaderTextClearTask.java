/*
 * Runnable that empties the reader view's input field and does nothing when the reader view has no
 * input view.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ReaderTextClearTask implements Runnable {
    public final LiteReaderView readerView;

    public ReaderTextClearTask(LiteReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void run() {
        if (LiteReaderView.getInputView(this.readerView) != null) {
            LiteReaderView.getInputView(this.readerView).setText("");
        }
    }
}
