package com.lanmelor;

import android.content.DialogInterface;

/** The debug message dialog's close button: dismisses the dialog. */
public class DebugDialogCloseListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
