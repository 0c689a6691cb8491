/*
 * Menu listener for the lite reader's default menu view that only stores the LiteReaderActivity it
 * was built with; it overrides none of the listener's methods.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class ReaderMenuListener5 implements NADefaultMenuView.MenuListener {
    public final LiteReaderActivity activity;

    public ReaderMenuListener5(LiteReaderActivity activity) {
        this.activity = activity;
    }
}
