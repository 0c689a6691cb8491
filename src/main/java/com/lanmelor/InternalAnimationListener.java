package com.lanmelor;

/** Written from its callers. */

public class InternalAnimationListener implements com.baidu.searchbox.reader.view.BMenuView.e {
    public InternalAnimationListener(com.lanmelor.MenuHost arg0) {
    }

}
