package com.lanmelor;

import android.view.View;
import android.view.ViewTreeObserver;

/** Written from its caller: starts BaseBottomMenu's slide-in once the content view is laid out, then stops listening. */
public final class ShowAfterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseBottomMenu menu;
    public final View contentView;

    public ShowAfterLayoutListener(BaseBottomMenu menu, View contentView) {
        this.menu = menu;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        BaseBottomMenu.startAnimateIn(menu);
    }
}
