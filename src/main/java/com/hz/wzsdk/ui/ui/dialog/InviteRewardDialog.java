/*
 * Shows a non-cancellable, centred invite-reward dialog with an invite image button and the close
 * layout it inherits. Tapping close calls the optional CloseListener and then dismisses the
 * dialog. Tapping invite dismisses the dialog and opens the invite-friend home screen through
 * QuickManager, without calling the listener. Both taps are debounced against fast double clicks.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;

public class InviteRewardDialog extends AdDialog {

    public Activity activity;
    public ImageView inviteButton;
    public CloseListener listener;

    public InviteRewardDialog(Activity activity) {

        super(activity);

        this.activity = activity;

        this.setCancelable(false);

        this.setCanceledOnTouchOutside(false);

        this.setGravityWidth(Gravity.CENTER, 0.87);

    }

    @Override
    public void initAdViews() {
        inviteButton = findViewById(R.id.btn_invite_reward);
    }

    @Override
    public void initListeners() {
        inviteButton.setOnClickListener(v -> onInviteClick(v));

        // closeLayout is inherited from AdDialog. This handler is the only path that reports
        // onClose to the listener.
        this.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                if (listener != null) {
                    listener.onClose();
                }

                InviteRewardDialog.this.dismiss();
            }
        });
    }

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the close path, this path never calls the listener. The dialog is dismissed before
     * the invite screen is launched.
     */
    private void onInviteClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }

        this.dismiss();

        QuickManager.INSTANCE.startWithAndroid(activity,"INVITE_FRIEND_ACTIVITY_HOME");
    }

    public interface CloseListener {

        void onClose();
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_invite_reward;
    }

}
