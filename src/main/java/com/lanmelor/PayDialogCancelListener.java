package com.lanmelor;

import android.app.Activity;
import android.content.DialogInterface;

/** Cancel of the pay dialog (NovelUtility.showPayDialog): closes the dialog and the screen. */
public class PayDialogCancelListener implements DialogInterface.OnClickListener {
    public final String from;
    public final Activity activity;

    public PayDialogCancelListener(String from, Activity activity) {
        this.from = from;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity != null) {
            activity.finish();
        }
    }
}
