/*
 * Offers a view-item touch to the activity's next handler first, and acts only if there is no next
 * handler or it returns false: position 1 toggles the menu and position 6 is consumed silently,
 * both returning true.
 */
package com.lanmelor;

import android.view.View;

import app.novel.reader.common.NovelBaseActivity;

public class ChainedKeyHandler implements ViewEventHandler {
    public final NovelBaseActivity activity;

    public ChainedKeyHandler(NovelBaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public boolean onTouch(View view, ViewItem2 viewItem) {
        int btnId = viewItem.position;
        // 先交给下一个处理器，未被处理时再由当前页面响应
        ViewEventHandler nextHandler = NovelBaseActivity.getNextHandler(activity);
        // If the next handler returns true, this method returns false.
        boolean touch = nextHandler != null ? !nextHandler.onTouch(view, viewItem) : true;
        if (touch) {
            int i = viewItem.position;
            if (i == 1) {
                activity.toggleMenu();
                return true;
            } else if (i == 6) {
                return true;
            }
        }
        return false;
    }
}
