package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

/**
 * Empties the text of the held view's input view (LiteReaderView.getInputView), and does nothing
 * when that returns null.
 */
public class ClearTextTask implements Runnable {
        public final LiteReaderView view;
        public ClearTextTask(LiteReaderView view) {
            this.view = view;
        }
        @Override
        public void run() {
            if (LiteReaderView.getInputView(view) != null) {
                LiteReaderView.getInputView(view).setText("");
            }
        }
}
