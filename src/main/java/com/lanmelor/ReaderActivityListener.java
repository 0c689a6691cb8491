/*
 * Holds the LiteReaderActivity it was created for and implements LiteReaderView.e without
 * declaring any methods of its own.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ReaderActivityListener implements LiteReaderView.e {
    public final LiteReaderActivity activity;

    public ReaderActivityListener(LiteReaderActivity liteReaderActivity) {
        this.activity = liteReaderActivity;
    }
}
