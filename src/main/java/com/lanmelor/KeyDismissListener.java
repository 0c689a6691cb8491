package com.lanmelor;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back key on the pay menu: dismisses the menu through its callback, as a tap on the mask does.
 */
public class KeyDismissListener implements View.OnKeyListener {

    public final PayMenuPopup dialogHolder;

    public KeyDismissListener(PayMenuPopup popup, TtsPayPopup ttsPayPopup) {
        this.dialogHolder = popup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.dialogHolder.callback.dismiss();
            return true;
        }
        return false;
    }
}
