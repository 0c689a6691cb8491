/*
 * Shows a dialog that cannot be cancelled, offered after a permission is refused, with an open
 * action and a cancel action reported through OnPermissionRefuseDialogCallback. The constructors
 * store the callback and optional tips text. initListeners then finds the views, applies the tips
 * and wires the clicks. The open button never dismisses the dialog; cancel dismisses it unless
 * notDismiss was set.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.hz.wzsdk.common.widget.ColourTextView;
import com.hz.wzsdk.core.R;

public class PermissionRefuseDialog extends AdDialog {
    public ColourTextView ctvCancel;
    public boolean notDismiss = false;
    public OnPermissionRefuseDialogCallback callback;
    public String tips;
    public TextView tvTips;
    public TextView tvOpen;

    public PermissionRefuseDialog(Activity activity, OnPermissionRefuseDialogCallback callback) {
        super(activity, 3000);
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.85f);
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public void initListeners() {
        // Returning true for every back-key event, down or up, consumes it, so the back button
        // cannot close the dialog.
        setOnKeyListener((dialog, keyCode, event) -> event.getKeyCode() == KeyEvent.KEYCODE_BACK);
        tvTips = findViewById(R.id.tv_tips);
        tvOpen = findViewById(R.id.tv_open);
        ctvCancel = findViewById(R.id.ctv_cancel);

        // Null or empty tips leave whatever text the layout gives tv_tips.
        if (!TextUtils.isEmpty(tips)) {
            tvTips.setText(tips);
        }

        tvOpen.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfer();
            }
        });

        ctvCancel.setOnClickListener(v -> {
            // dismiss is called before onIgnore, so the callback runs after the dialog has been
            // told to close. With notDismiss true, the dialog stays open.
            if (!notDismiss) {
                dismiss();
            }
            if (callback != null) {
                callback.onIgnore();
            }
        });
    }

    @Override
    public void initAdViews() {
    }

    public PermissionRefuseDialog(Activity activity, String tips, OnPermissionRefuseDialogCallback callback) {
        super(activity, 3000);
        this.callback = callback;
        this.tips = tips;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.85f);
    }


    /**
     * @param notDismiss 按钮点击弹窗不关闭
     */
    public PermissionRefuseDialog(Activity activity, String tips, boolean notDismiss, OnPermissionRefuseDialogCallback callback) {
        // Unlike the other two constructors, this one calls the one-argument AdDialog constructor,
        // without the 3000 argument.
        super(activity);
        this.callback = callback;
        this.tips = tips;
        this.notDismiss = notDismiss;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.85f);
    }


    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.layout_permisssion_fail;
    }

    public interface OnPermissionRefuseDialogCallback {
        void onConfer();

        void onIgnore();
    }
}
