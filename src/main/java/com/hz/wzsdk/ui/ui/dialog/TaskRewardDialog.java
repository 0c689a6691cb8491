/*
 * Shows a task reward popup with an icon, a title, the reward amount, a banner ad, an optional
 * return-reward section and a withdrawal hint fetched through DataApi. The four-argument
 * constructor leaves endTime null, so the return-reward area stays hidden. The eight-argument one
 * supplies the end time, both reward values and the type that decide whether the area appears.
 * initAdViews binds and fills every view, starts the user-info request and registers a countdown
 * listener that locks the confirm button while the ad countdown runs. initListeners wires that
 * button to dismiss, so it depends on initAdViews having assigned it first.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.PriceFormatter;
import com.lanmelor.AdManager;
import com.lanmelor.LogHelper;

public class TaskRewardDialog extends AdDialog {

    public Activity activity;
    public FrameLayout adContainer26;
    public MultipleTextView amountText;
    public TextView amountTipsView;
    public ImageView iconView;
    public TextView titleView;

    public MultipleTextView confirmButton;
    public MultipleTextView countDownView;

    public LinearLayout regressLayout;//回归根据类型显示的区域
    public MultipleTextView againRewardText;//再金币
    public MultipleTextView regressRewardText;//回归金币
    public ShapeTextView endTimeView;//结束时间



    public int iconResId;
    public String amountContent;
    public String titleText;

    /**
     * These four return-reward fields keep their defaults (0, 0, null, 0) when the four-argument
     * constructor is used, and that is what hides the return section.
     */
    public float againRewardValue;//再来一次奖励的金币值
    public float regressRewardValue;//回归奖励的金币值
    public String endTime;//回归奖励结束时间
    public int regressType;//回归类型

    /**
     * 构造方法
     *
     * @param activity 上下文
     */
    public TaskRewardDialog(Activity activity, String amountContent, String titleText, int iconResId) {
        super(activity);
        this.activity = activity;
        this.amountContent = amountContent;
        this.titleText = titleText;
        this.iconResId = iconResId;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    /**
     * Returns true for the base class's back-key, early-close, show-ad and close-button hooks.
     * What each flag does is decided in AdDialog.
     */
    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_task_reward;
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    /**
     * 初始化按钮的点击事件
     */
    @Override
    public void initListeners() {
        // confirmButton is null until initAdViews assigns it. A click only dismisses, and the
        // countdown listener keeps the button disabled until the count reaches zero.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowCloseButton() {
        return true;
    }

    @Override
    public void initAdViews() {

        adContainer26 = findViewById(R.id.fl_ad_container);
        AdManager.getInstance().showBannerAd(activity, adContainer26, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        titleView = findViewById(R.id.tv_title);
        amountTipsView = findViewById(R.id.tv_amount_tips);
        confirmButton = findViewById(R.id.tv_get);
        amountText = findViewById(R.id.mtv_amount);
        amountText.setContentText(amountContent);
        countDownView = findViewById(R.id.mtv_btn_count_down);
        // The icon id comes from the core module's R class, so that view must exist in the layout
        // returned by getCustomViewLayoutId or setImageResource below fails on null.
        iconView = findViewById(com.hz.wzsdk.core.R.id.iv_dialog_icon);

        regressLayout = findViewById(R.id.ll_regress_reward);
        againRewardText = findViewById(R.id.mtv_again_reward);
        regressRewardText = findViewById(R.id.mtv_regress_reward);
        endTimeView = findViewById(R.id.stv_end_time);

        iconView.setImageResource(iconResId);
        titleView.setText(titleText);

        // The return section is hidden when endTime is null or empty. It is also hidden when
        // endTime is set and regressType is 1. Any other type, for example 2 with endTime set,
        // shows the end-time label and both reward values.
        if (!TextUtils.isEmpty(endTime)) {
            if (regressType == 1) {
                regressLayout.setVisibility(View.GONE);
            } else {
                regressLayout.setVisibility(View.VISIBLE);
                endTimeView.setText("回归奖励截止至" + endTime);
                // Both values are floats and go through PriceFormatter.formatTwoDecimals before display.
                againRewardText.setContentText(PriceFormatter.formatTwoDecimals(againRewardValue));
                regressRewardText.setContentText(PriceFormatter.formatTwoDecimals(regressRewardValue));
            }
        } else {
            regressLayout.setVisibility(View.GONE);
        }

        // The hint is refreshed by an asynchronous user-info request. On failure the message is
        // toasted and the hint is set to INVISIBLE, which keeps its space, unlike the GONE used
        // for the return section.
        DataApi.getInstance().getUserInfo(new DataApi.OnUserInfoCallback() {
            @Override
            public void onFail(String msg) {
                ToastUtils.toast(msg);
                amountTipsView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUserInfo(MineInfo mineInfo) {
                if (mineInfo != null) {
                    // An empty tip from PriceFormatter hides the hint the same way a null MineInfo
                    // does. Otherwise the tip is rendered as HTML.
                    String withdrawalTip = PriceFormatter.buildWithdrawalTipFromGold(0, mineInfo.getAmount(), TaskTurnWatchAdDialog.getWithdrawalConfig(), 2);
                    if (TextUtils.isEmpty(withdrawalTip)) {
                        amountTipsView.setVisibility(View.INVISIBLE);
                    } else {
                        amountTipsView.setVisibility(View.VISIBLE);
                        amountTipsView.setText(Html.fromHtml(withdrawalTip));
                    }
                } else {
                    amountTipsView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Each tick rewrites the button state. At time 3 the button is disabled with the suffix "
        // ( 3 )" and the count view shows 3. At 0 or below the suffix is cleared, the button is
        // enabled and the count view is removed.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long time) {
                LogHelper.debug("弹窗广告倒计时是否结束：" + time);
                if (time <= 0) {
                    confirmButton.setEnabled(true);
                    confirmButton.setSuffixText("");
                    countDownView.setVisibility(View.GONE);
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setSuffixText(" ( " + time + " )");
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setContentText(time + "");
                }
            }
        });

    }


    /**
     * Constructor for when a return reward applies. endTime and regressType drive the visibility
     * choice in initAdViews, and the two float values are shown formatted to two decimals.
     */
    public TaskRewardDialog(Activity activity, String amountContent, String titleText, String endTime, float againRewardValue,
                            float regressRewardValue, int regressType, int iconResId) {
        super(activity);

        this.activity = activity;
        this.amountContent = amountContent;
        this.titleText = titleText;
        this.iconResId = iconResId;
        this.againRewardValue = againRewardValue;
        this.regressRewardValue = regressRewardValue;
        this.endTime = endTime;
        this.regressType = regressType;
        setCancelable(false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);

    }

}
