package com.lanmelor;

import android.view.KeyEvent;
import android.view.View;

/** Closes the shelf edit menu popup when the menu or back key is released on it. */

public class MenuKeyListener implements View.OnKeyListener {
    private final RedPointHolder holder;

    public MenuKeyListener(com.lanmelor.RedPointHolder arg0) {
        this.holder = arg0;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_UP && holder.popupWindow.isShowing()) {
            holder.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
