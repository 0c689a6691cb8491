/*
 * Shows a centered permission prompt that cannot be cancelled, whose close icon and agree button
 * only report to an OnPermissionCallback and leave dismissal to the caller. The constructor sets
 * up the window and then lowers it by dp_30 from center through its window attributes. initAdViews
 * looks up the agree button and wires both clicks.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.hz.wzsdk.core.R;

public class PermissionDialog extends AdDialog {
    public OnPermissionCallback callback;


    public PermissionDialog(Activity activity,
                            OnPermissionCallback callback) {
        super(activity, 3000);
        this.callback = callback;


        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER, 0.85f);


        // Copying the current attributes first keeps the gravity and width set above. Only y
        // changes, giving a vertical offset of dp_30 pixels from the centered position.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.y = activity.getResources().getDimensionPixelSize(R.dimen.dp_30);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initAdViews() {
        TextView tvAgree = findViewById(R.id.btn_agree);

        // Neither handler dismisses the dialog, and both skip a null callback, so with no callback
        // the two buttons do nothing.
        closeIcon.setOnClickListener(v -> {
            if (null != callback) {
                callback.onCancel();
            }
        });

        tvAgree.setOnClickListener(v -> {
            if (null != callback) {
                callback.onOk();
            }
        });
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.layout_permission_dialog;
    }

    public interface OnPermissionCallback {
        void onOk();

        void onCancel();
    }
}
