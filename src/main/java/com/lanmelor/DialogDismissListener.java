/*
 * Click listener that dismisses the callback held by the given PayMenuPopup.
 */
package com.lanmelor;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final PayMenuPopup dialogHolder;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialogHolder.callback.dismiss();
    }

    public DialogDismissListener(PayMenuPopup popup, TtsPayPopup ttsPayPopup) {
        this.dialogHolder = popup;
    }
}
