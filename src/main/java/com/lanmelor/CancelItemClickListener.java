package com.lanmelor;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdDialog;

/**
 * The cancel button of a BdDialog: hands the click on to the screen's listener.
 */
public class CancelItemClickListener implements BdDialog.ViewClickListener {
    public final View.OnClickListener listener;

    public CancelItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDialogClick(View view) {
        listener.onClick(view);
    }
}
