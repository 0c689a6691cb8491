package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

/**
 * Empties the text returned by LiteReaderView.ArV7wƮArV7wɧƮ for the held view, and does nothing
 * when that returns null.
 */
public class ClearTextTask implements Runnable {
        public final LiteReaderView view;
        public ClearTextTask(LiteReaderView view) {
            this.view = view;
        }
        @Override
        public void run() {
            if (LiteReaderView.ArV7wƮArV7wɧƮ(view) != null) {
                LiteReaderView.ArV7wƮArV7wɧƮ(view).setText("");
            }
        }
}
