/*
 * Runnable that sets the menu view's theme helper from its alpha mode when run.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.MainMenuView;

/**
 * 更新MenuView主题 Runnable实现类
 */
public class MenuThemeUpdater implements Runnable {

    public final MainMenuView menuView;

    public MenuThemeUpdater(MainMenuView mainMenuView) {
        menuView = mainMenuView;
    }

    @Override
    public void run() {
        // Does nothing when no helper exists; Day mode maps to theme 0 and every other mode to 1.
        if (MainMenuView.getThemeHelper(menuView) != null) {
            MainMenuView.getThemeHelper(menuView).
                    setTheme(menuView.getAlphaMode() == BMenuView.AlphaMode.Day ? 0 : 1);
        }
    }
}
