/*
 * Adapts a standard View click listener to the dialog's view-click callback by forwarding the
 * clicked dialog view.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdDialog;

public final class DialogClickAdapter implements BdDialog.ViewClickListener {
    public final View.OnClickListener listener;

    public DialogClickAdapter(View.OnClickListener listener) {
        this.listener = listener
        ;
    }

    @Override
    public void onDialogClick(View dialogView) {
        // A null listener makes dialog clicks do nothing instead of throwing.
        if (listener != null) {
            listener.onClick(dialogView);
        }
    }
}
