package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class ReaderMenu {
    public ReaderMenu(android.content.Context arg0) {
    }

    public com.lanmelor.DialogBuilder addMenuItem(int arg0, int arg1, int arg2, int arg3) {
        return null;
    }

    public void setIconActionHandler(com.lanmelor.IconActionHandler arg0) {
    }

    public com.lanmelor.ReaderMenuCallback menuCallback;

    public void setMenuCallback(com.lanmelor.ReaderMenuCallback callback) {
        this.menuCallback = callback;
    }

}
