/*
 * Builds and shows withdrawal and identity verification dialogs for a given Activity, usually
 * reached through the shared instance from getInstance. Most methods create a dialog and call show
 * at once. showJwDialog instead hands its dialog to DialogQueueManager, so it waits its turn
 * behind other queued dialogs. The two real-name flows chain into showCommonDialog from their
 * callbacks, so a reported verification result ends in a success or failure dialog on the same
 * Activity.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.dialog.WithdrawalRecommendBean;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.JwBrushDialog;
import com.hz.wzsdk.core.ui.dialog.JwRiskDialog;
import com.hz.wzsdk.core.ui.dialog.RealNameDialog;
import com.hz.wzsdk.core.ui.dialog.WithdrawalFailedRecommendDialog;
import com.hz.wzsdk.core.ui.dialog.WxBindMoneyDialog;

/**
 * Shows the withdrawal and identity verification dialogs.
 */
public class DialogHelper {

    public WxBindMoneyDialog bindMoneyDialog;

    /**
     * The instance is created when SingletonHolder is first initialized, which the JVM does once
     * and thread-safely on first access.
     */
    public static DialogHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public DialogHelper() {
    }


    public static class SingletonHolder {
        public static final DialogHelper INSTANCE = new DialogHelper();
    }

    public final void showCommonDialog(Activity activity, final String title,
                                 final String msg, final String tips, final int imageRes) {
        CommonDialog commonDialog = new CommonDialog(activity, title, msg, tips, imageRes);
        commonDialog.show();
    }


    /**
     * 提现失败
     *
     */

    public void showWithdrawalFailedDialog(final Activity activity, final WithdrawalRecommendBean bean) {
        WithdrawalFailedRecommendDialog dialog = new WithdrawalFailedRecommendDialog(activity, bean);
        dialog.show();
    }

    public void showJwDialog(final Activity activity, final String txMsg, final String txTime) {
        // A null or empty txMsg selects the risk dialog, which takes no text; otherwise the brush
        // dialog shows txMsg and txTime.
        if (TextUtils.isEmpty(txMsg)) {
            JwRiskDialog dialog = new JwRiskDialog(activity);
            DialogQueueManager.INSTANCE.addTask(activity, dialog, true);
        } else {
            JwBrushDialog dialog = new JwBrushDialog(activity, txMsg, txTime);
            DialogQueueManager.INSTANCE.addTask(activity, dialog, true);
        }
    }

    public void showRealNameDialog(Activity activity) {
        // Mode 1 is passed to RealNameDialog. Success shows a fixed "passed" message, and failure
        // shows the msg from the callback, both through showCommonDialog.
        RealNameDialog dialog = new RealNameDialog(activity, 1, new RealNameDialog.RealNameCallback() {
            @Override
            public void onSuccess() {
                showCommonDialog(activity, "身份验证已通过", "你现在可以进行提现了~", "如有疑问，请联系", R.drawable.ic_identity_success);
            }

            @Override
            public void onFail(String msg) {
                showCommonDialog(activity, "身份验证失败", msg, "如有疑问，请联系", R.drawable.ic_identity_fail);
            }
        });
        dialog.show();
    }

    public void showPayeeInfoErrorDialog(Activity activity, String pageSource) {
        CommonOneBtnDialog commonDialog = new CommonOneBtnDialog(activity, "校验失败","收款信息错误，请更改后再重新提现",
                0, "去更改", R.drawable.ic_identity_fail);
        // The dialog is dismissed before the USER_INFO page is opened, and pageSource is passed
        // through to QuickManager.
        commonDialog.setConfirmCallback(() -> {
            commonDialog.dismiss();
            QuickManager.INSTANCE.startWithAndroid(activity, "USER_INFO", pageSource);
        });
        commonDialog.show();
    }


    /**
     * Same flow as showRealNameDialog, differing only in passing mode 2 to RealNameDialog.
     */
    public  void showRealNameDialogType2(Activity activity) {
        RealNameDialog dialog = new RealNameDialog(activity, 2, new RealNameDialog.RealNameCallback() {
            @Override
            public void onSuccess() {
                showCommonDialog(activity, "身份验证已通过", "你现在可以进行提现了~", "如有疑问，请联系", R.drawable.ic_identity_success);
            }

            @Override
            public void onFail(String msg) {
                showCommonDialog(activity, "身份验证失败", msg, "如有疑问，请联系", R.drawable.ic_identity_fail);
            }
        });
        dialog.show();
    }

}
