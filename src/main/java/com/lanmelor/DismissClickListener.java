package com.lanmelor;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final TtsPayPopup dialog;

    /**
     * Any click on the attached view dismisses the popup given here.
     */
    public DismissClickListener(TtsPayPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
