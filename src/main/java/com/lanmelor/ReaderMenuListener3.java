package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

import java.util.List;

public class ReaderMenuListener3 extends NADefaultMenuView.MenuDataListener {
    public final LiteReaderActivity.Holder activityHolder;

    public ReaderMenuListener3(LiteReaderActivity.Holder activityHolder) {
        this.activityHolder = activityHolder;
    }

    /**
     * Passes the menu entries to the reader activity and, unless the activity's flag is set,
     * also to {@link ReaderMenuHelper}.
     */
    @Override
    public void onMenuNodeData(List<String> bottomMenuData) {
        LiteReaderActivity.setMenuNodeData(activityHolder.this$0, bottomMenuData);
        // The activity always receives the entries first; they reach ReaderMenuHelper only when the s
        // field of the returned object is false.
        if (!LiteReaderActivity.gEBdWƼgEBdWڬƼ(activityHolder.this$0).s) {
            ReaderMenuHelper.handleSelection(bottomMenuData);
        }
    }
}
