/*
 * Exit-confirmation dialog that shows today's reward, the withdrawable amount and the current step
 * task reward from an ExitTipBean, plus a banner ad. initAdViews binds the views, fills each
 * amount with "0" when it is null or empty, records a show statistic, requests the banner and
 * registers a countdown listener. initListeners sends the exit or close statistic and then calls
 * OnExitCallback.exit or cancel before dismissing. setExitCallback returns the dialog so it can be
 * chained after construction.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.entity.dialog.ExitTipBean;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

public class ExitDialog extends AdDialog {

    public Activity activity;

    /**
     * Read unconditionally in initAdViews, so it must be non-null when the views are built.
     */
    public ExitTipBean tipBean;

    public MultipleTextView todayAmountText, withdrawalText, taskAmountText;

    public FrameLayout adContainer5;
    public TextView exitText,goEarnText;

    public View buttonContainer;
    public MultipleTextView countDownText;

    public ExitDialog(Activity activity, ExitTipBean tipBean) {
        super(activity);
        this.tipBean = tipBean;
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.setGravityWidth(Gravity.CENTER, 0.78f);
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.layout_exit_dialog;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public void initListeners() {
        // The click statistic is queued before the callback, so it is recorded even if exit() ends
        // the process or activity.
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.EXIT_APP_PAGE_CLICK.key, "");
                if (exitCallback != null) {
                    exitCallback.exit();
                }
                dismiss();
            }
        });

        // This button is the way back into the app: it logs the close event and calls cancel
        // rather than exit.
        goEarnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.EXIT_APP_PAGE_CLOSE.key, "");
                if (exitCallback != null) {
                    exitCallback.cancel();
                }
                dismiss();
            }
        });
    }


    @Override
    public void initAdViews() {
        todayAmountText = findViewById(R.id.mtv_todayAmount);
        withdrawalText = findViewById(R.id.mtv_withdrawalAmount);
        taskAmountText = findViewById(R.id.mtv_taskAmount);


        adContainer5 = findViewById(R.id.fl_ad_container);

        exitText = findViewById(R.id.tv_exit);
        goEarnText = findViewById(R.id.tv_go_earn);

        buttonContainer = findViewById(R.id.rl_button);

        countDownText = findViewById(R.id.mtv_btn_count_down);

        // TextUtils.isEmpty covers both null and "", so an amount of null or "" shows "0", while
        // "1.5" is shown as is.
        if (TextUtils.isEmpty(tipBean.getToDayRewardAmount())) {
            todayAmountText.setContentText("0");
        } else {
            todayAmountText.setContentText(tipBean.getToDayRewardAmount());
        }

        if (TextUtils.isEmpty(tipBean.getAvailableAmount())) {
            withdrawalText.setContentText("0");
        } else {
            withdrawalText.setContentText(tipBean.getAvailableAmount());
        }

        if (TextUtils.isEmpty(tipBean.getCurrentStepTaskRewardAmount())) {
            taskAmountText.setContentText("0");
        } else {
            taskAmountText.setContentText(tipBean.getCurrentStepTaskRewardAmount());
        }

        // Each time the views are built, one page-show statistic is queued.
        DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.EXIT_APP_PAGE_SHOW.key, "");

        // Both config beans are dereferenced directly here, so they must already be loaded when
        // this dialog builds its views.
        AdManager.getInstance().showBannerAd(activity,
                adContainer5, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        // At zero both buttons are enabled and the number hidden; above zero only the shown number
        // is updated, and the buttons' enabled state is left as it is.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long count) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + count);
                if (count <= 0) {
                    exitText.setEnabled(true);
                    goEarnText.setEnabled(true);

                    countDownText.setVisibility(View.GONE);
                } else {
                    countDownText.setVisibility(View.VISIBLE);
                    countDownText.setContentText(count + "");
                }
            }
        });
    }


    public OnExitCallback exitCallback;

    /**
     * Returns this so that new ExitDialog(...).setExitCallback(...) can be written in one
     * expression.
     */
    public ExitDialog setExitCallback(OnExitCallback exitCallback) {
        this.exitCallback = exitCallback;
        return this;
    }

    /**
     * cancel answers the go-earn button and exit answers the exit button; each is followed by
     * dismiss.
     */
    public interface OnExitCallback {
        void cancel();
        void exit();
    }
}
