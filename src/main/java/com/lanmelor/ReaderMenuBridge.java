/*
 * Abstract bridge for reader-menu actions. Each constructed subclass stores itself in the static
 * mInstance, so the most recently created instance is the one other code reaches.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.ReaderMenu;

public abstract class ReaderMenuBridge {
    public static ReaderMenuBridge mInstance;

    public ReaderMenuBridge() {
        mInstance = this;
    }
    public abstract void updateReaderMenu(ReaderMenu menu);
    public abstract void finishActivity();
    public abstract void enableOfflineBtn();
    public abstract void showChangeSrcView();
    public abstract int getBrightnessLevel();
    public static Object mation;
}
