package com.lanmelor;

import com.baidu.searchbox.reader.view.SpeechControlMenuView;

/**
 * A Runnable that hides the given speech menu when run, so it can be posted for later.
 */
public class SpeechMenuHideTask implements Runnable {

    public final SpeechControlMenuView menuView;
    public SpeechMenuHideTask(SpeechControlMenuView menuView) {
        this.menuView = menuView;
    }
    
    @Override
    public void run() {
        SpeechControlMenuView.setMenuVisible(menuView, false);
    }
}
