package com.baidu.android.ext.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** Stand-in for the Baidu ext-widget dialog: a plain android.app.Dialog. */
public class BdDialog extends Dialog {
    public BdDialog(Context context) {
        super(context);
    }

    /** Told which view of the dialog was clicked. */
    public interface ViewClickListener {
        void onDialogClick(View view);
    }
}
