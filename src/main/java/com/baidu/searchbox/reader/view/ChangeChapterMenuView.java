package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class ChangeChapterMenuView extends com.baidu.searchbox.reader.view.BMenuView {
    public ChangeChapterMenuView(android.content.Context arg0) {
        super(arg0);
    }

    public ChangeChapterMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setMenuClickListener(com.baidu.searchbox.reader.view.BMenuView.d arg0) {
    }

    public void setReloadListener(com.lanmelor.ReaderClickListener arg0) {
    }

}
