package com.lanmelor;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dismisses a popup on a view click, and closes a dialog whichever of its buttons was pressed.
 */
public class DismissClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final TtsPayPopup dialog;

    /**
     * Any click on the attached view dismisses the popup given here.
     */
    public DismissClickListener(TtsPayPopup dialog) {
        this.dialog = dialog;
    }

    /**
     * For dialog buttons only; there is no popup to dismiss on a view click.
     */
    public DismissClickListener() {
        this(null);
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
