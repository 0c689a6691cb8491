package com.lanmelor;

/** Written from its callers. */

/**
 * Shows the panel the menu host switched to once the active menu has hidden: the menu it was opened
 * from, or the panel itself when it was made the active menu (the source panel, showChangeSrcMenu).
 */
public class InternalAnimationListener implements com.baidu.searchbox.reader.view.BMenuView.MenuHiddenListener {
    public final com.lanmelor.MenuHost host;

    public InternalAnimationListener(com.lanmelor.MenuHost arg0) {
        this.host = arg0;
    }

    @Override
    public void onMenuHidden(com.baidu.searchbox.reader.view.BMenuView menu) {
        if (host.currentMenuView != null) {
            host.currentMenuView.s5lwnĦs5lwnཽĦ();
        }
    }
}
