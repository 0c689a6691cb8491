/*
 * Shows a prompt that sends the user to a video scene, with a banner ad, a tips line chosen by
 * dialogType, an ad countdown and two buttons. The reward button logs a click statistic, picks a
 * scene from the task's cultivation type, launches it through QuickManager and closes the dialog.
 * The continue button only closes it. The countdown listener enables both buttons once the count
 * reaches zero. initListeners uses views that initAdViews assigns, so initAdViews must run first.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.dp.DPSdk;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.lanmelor.AdManager;

public class ToRewardVideoDialog extends AdDialog {
    public Activity activity;
    public MultipleTextView countDownView;
    public TextView continueButton;
    public FrameLayout adContainer;
    public MultipleTextView tipsView;
    public TextView titleView;
    public TextView rewardButton;
    public MultipleTextView costView;
    //弹窗类型
    public int dialogType;
    /**
     * May be null. A null task falls through to the default DRAW_VIDEO scene in the reward click
     * handler.
     */
    public TaskMainBean taskBean;

    public ToRewardVideoDialog(Activity activity, int dialogType, TaskMainBean taskBean) {
        super(activity);
        this.activity = activity;
        this.dialogType = dialogType;
        this.taskBean = taskBean;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public void initListeners() {
        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped, so a burst of taps sends the statistic and
                // launches the scene once.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                //发统计
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.boost_earnings_button_click_in_pop_succeed.key, DelayPutStatHelper.DelayPutStatMnum.boost_earnings_button_click_in_pop_succeed.loc, true);

                // Type 2 opens SHORT_VIDEO only if the DJX SDK started. Type 3 opens
                // DRAW_VIDEO_GUESSING_SONGS only if the DP SDK started. Any other type opens
                // DRAW_VIDEO tagged "toRewardVideo". When the needed SDK has not started, a toast
                // is shown instead.
                if (taskBean != null && taskBean.getCultivationType() == 2) {
                    if (DJXSdk.isStartSuccess()) {
                        QuickManager.INSTANCE.startWithAndroid(activity, "SHORT_VIDEO");
                    } else {
                        ToastUtils.toast("网络出现点小问题，请退出后重试");
                    }
                } else if (taskBean != null && taskBean.getCultivationType() == 3) {
                    if (DPSdk.isStartSuccess()) {
                        QuickManager.INSTANCE.startWithAndroid(activity, "DRAW_VIDEO_GUESSING_SONGS");
                    } else {
                        ToastUtils.toast("网络出现点小问题，请退出后重试");
                    }
                } else {
                    QuickManager.INSTANCE.startWithAndroid(activity, "DRAW_VIDEO", "toRewardVideo");
                }
                // Runs on every branch, so the dialog also closes when only the failure toast was
                // shown.
                dismiss();
            }
        });

        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long time) {
                // While time is above zero, only the count view changes, for example showing 5. At
                // zero or below, both buttons are enabled and the count view is removed.
                if (time <= 0) {
                    rewardButton.setEnabled(true);
                    continueButton.setEnabled(true);
                    countDownView.setVisibility(View.GONE);
                } else {
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setContentText(time + "");
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    public void initAdViews() {
        rewardButton = findViewById(R.id.tv_get);
        continueButton = findViewById(R.id.tv_continue_task);
        adContainer = findViewById(R.id.fl_ad_container);
        tipsView = findViewById(R.id.mtv_tips);
        countDownView = findViewById(R.id.mtv_btn_count_down);
        // dialogType 1 ends the tip with the line about raising the next task reward. Any other
        // value ends it with the wealth-blessing line.
        if (dialogType == 1) {
            tipsView.setSuffixText("页面，有机会提升下次任务奖金");
        } else {
            tipsView.setSuffixText("页面，有机会触发财神赐福");
        }
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_get_profit;
    }
}
