/*
 * Runnable that shows the menu on its ReaderMenuManager. Then, when ReaderUtility supplies a menu
 * controller that has an auto-scroll menu, it calls DolxnĖDolxnෆĖ on that menu.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.AutoScrollMenuView;

public final class ScrollTask implements Runnable {

    public final ReaderMenuManager target;

    public ScrollTask(ReaderMenuManager readerActivity) {
        this.target = readerActivity;
    }

    @Override
    public void run() {
        // A null target makes the task do nothing.
        if (target == null) {
            return;
        }
        target.showMenu();
        ReaderMenuManager menuController = ReaderUtility.getMenuController();
        if (menuController != null) {
            AutoScrollMenuView autoScrollMenu = menuController.autoScrollMenu;
            if (autoScrollMenu != null) {
                autoScrollMenu.DolxnĖDolxnෆĖ();
            }
        }
    }
}
