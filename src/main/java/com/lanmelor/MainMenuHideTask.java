/*
 * Runnable that hides the reader's main menu when it is showing and does nothing otherwise.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.MainMenuView;

public class MainMenuHideTask implements Runnable {

    public final MainMenuView menuView;

    public MainMenuHideTask(MainMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void run() {
        if (menuView.isMenuShowing()) {
            MainMenuView.setMenuVisible(menuView, false);
        }
    }
}
