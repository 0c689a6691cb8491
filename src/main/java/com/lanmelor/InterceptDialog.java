/*
 * Shows a full-width dialog at the bottom of the screen from a fixed layout. It cannot be closed
 * by the back key, by touching outside or by cancelling, so only code can close it.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.hz.wzsdk.common.base.dialog.BaseDialog;

public class InterceptDialog {

    public final BaseDialog dialog;
    public final View contentView;
    public Activity activity;

    public InterceptDialog(Activity activity) {
        dialog = new BaseDialog(activity, com.hz.wzsdk.core.R.style.ActionSheetDialogStyle);
        contentView = View.inflate(activity, com.hz.wzsdk.core.R.layout.dialog_intercept_full, null);
        dialog.setContentView(contentView);
        dialog.setFullWidthBottom();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Swallow the back key so the dialog cannot be dismissed with it
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true only for the back key, which consumes its down and up events; other
                // keys return false and get the dialog's default handling.
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });

        setupViews();

        initData();

    }

    public final void setupViews() {
    }

    public final void initData() {
    }
}
