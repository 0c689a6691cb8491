package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class AutoScrollMenuView extends com.baidu.searchbox.reader.view.BMenuView {
    public void Xrf33ĬXrf33ࡂĬ() {
    }

    public void l2jF0Ĵl2jF0ຝĴ() {
    }

    public void DolxnĖDolxnෆĖ() {
        super.DolxnĖDolxnෆĖ();
    }

    public AutoScrollMenuView(Object arg0) {
        super((android.content.Context) arg0);
    }

    public AutoScrollMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public Object setMenuClickListener(java.lang.Object arg0) {
        return null;
    }

}
