package com.lanmelor;

import android.view.View;

import app.message.RewardInfo;

/**
 * The reward dialog's watch-video button (Analytics.showRewardDialog): keeps the reward and the
 * sign-in state the dialog was shown with, and closes the dialog when tapped.
 */
public class RewardDialogListener extends DialogButtonListener {
    public final RewardInfo rewardInfo;
    public final boolean isLogin;

    public RewardDialogListener(RewardInfo rewardInfo, boolean isLogin) {
        this.rewardInfo = rewardInfo;
        this.isLogin = isLogin;
    }

    @Override
    public void onAction(NovelAlertDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
