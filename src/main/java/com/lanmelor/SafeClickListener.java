/*
 * Turns a touch into a click callback that carries the view and the touched item's position. It
 * skips the call when no callback was given and always returns false.
 */
package com.lanmelor;

import android.view.View;

import app.novel.ui.toolbar.BaseToolbarActivity;

public class SafeClickListener implements ViewEventHandler {

    public final ClickCallback listener;

    public SafeClickListener(BaseToolbarActivity manager, ClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, ViewItem2 viewAttachInfo) {
        if (listener != null) {
            listener.onClick(view, new ClickEvent(viewAttachInfo.position));
        }
        return false;
    }
}
