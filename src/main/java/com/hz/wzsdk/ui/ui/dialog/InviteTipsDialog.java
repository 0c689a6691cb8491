/*
 * Shows a non-cancellable, centred dialog with a caller-supplied title and an invite image. Each
 * time the views are set up, it records the current time in shared preferences. Tapping the image,
 * after a double-click check, opens the share screen through QuickManager and then dismisses the
 * dialog.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;

public class InviteTipsDialog extends AdDialog {

    public Activity activity;
    public String title;
    public TextView titleView;
    public ImageView inviteImage;

    public InviteTipsDialog(Activity activity, String title) {

        super(activity);

        this.activity = activity;
        this.title = title;

        this.setCancelable(false);

        this.setCanceledOnTouchOutside(false);

        this.setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public void initAdViews() {
        // This runs on every view setup, so the stored value always holds the time of the most
        // recent showing, in epoch milliseconds.
        SPUtils.putLong("last_invite_dialog_show_time", System.currentTimeMillis());
        titleView = findViewById(R.id.tv_tips_title);
        inviteImage = findViewById(R.id.iv_invite);

        titleView.setText(title);
    }

    @Override
    public void initListeners() {
        inviteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }

                // Here the share screen is launched before the dialog is dismissed, which is the
                // reverse of the order in the invite-reward dialog.
                QuickManager.INSTANCE.startWithAndroid(activity,"OPERATE_SHARE");
                InviteTipsDialog.this.dismiss();
            }
        });
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_invite_tips;
    }

}
