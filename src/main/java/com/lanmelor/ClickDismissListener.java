package com.lanmelor;

import android.content.DialogInterface;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;
import com.baidu.searchbox.novel.common.widget.BoxAlertDialogEx$BuilderEx;

/**
 * The dialog's close icon: dismisses the dialog and tells the builder's dismiss listener.
 */
public class ClickDismissListener implements View.OnClickListener {
    public final BoxAlertDialogEx$BuilderEx builder;

    public ClickDismissListener(BoxAlertDialogEx$BuilderEx builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        BoxAlertDialog dialog = BoxAlertDialogEx$BuilderEx.getDialog(builder);
        dialog.dismiss();
        DialogInterface.OnDismissListener listener = BoxAlertDialogEx$BuilderEx.getDismissListener(builder);
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
