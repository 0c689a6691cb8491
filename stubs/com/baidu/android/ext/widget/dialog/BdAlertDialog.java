package com.baidu.android.ext.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the host app's alert dialog: a platform AlertDialog whose message line may carry
 * links (the link text view).
 */
public class BdAlertDialog extends AlertDialog {
    public TextView linkTextView;

    public BdAlertDialog(Context context) {
        super(context);
    }

    public static TextView getLinkTextView(BdAlertDialog dialog) {
        return dialog.linkTextView;
    }
}
