/*
 * Shows a centred, non-cancelable result dialog with a title, icon, amount, optional content, an
 * optional regress-reward row and an optional withdrawal tip, above a banner ad placed in its own
 * container. The constructors store the display values and fix the dialog's cancel and width
 * settings. initAdViews then binds those values to the layout views, and initListeners wires the
 * confirm button, which dismisses the dialog before calling the ResultCallback. The withdrawal tip
 * is built asynchronously from user info fetched through DataApi, using the config held statically
 * by TaskTurnWatchAdDialog, so that config is shared with that dialog. A countdown listener keeps
 * the confirm button disabled while the timer is positive.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.entity.MineInfo;
import com.lanmelor.AdManager;
import com.lanmelor.PriceFormatter;

public class TaskTurnResultDialog extends AdDialog {

    private TextView titleText;

    private MultipleTextView confirmButton;

    private ImageView iconImage;

    private String title;

    private String buttonText;

    /**
     * Drawable resource set on the icon as the last step of initAdViews.
     */
    private int resId;

    private ResultCallback callback;

    private Activity activity;

    private FrameLayout adContainer;

    private MultipleTextView countDownText;

    private TextView contentText;

    private String content;

    private String amount;

    private MultipleTextView moneyText;

    /**
     * When false, the amount tip view is hidden and no user info is fetched.
     */
    private boolean showTips;

    private LinearLayout rewardLayout;

    private MultipleTextView againRewardText;

    /**
     * Shown with two decimals, only when endTime is non-empty and returnRewardPop is not 1; it
     * defaults to 0 with the short constructor.
     */
    private float againReward;

    private MultipleTextView regressRewardText;

    private float regressReward;

    private ShapeTextView endTimeText;

    /**
     * Null or empty hides the whole regress-reward row, whatever returnRewardPop holds.
     */
    private String endTime;

    /**
     * A value of 1 hides the regress-reward row even when endTime is set; any other value shows
     * it.
     */
    private int returnRewardPop;


    /**
     * Leaves endTime null, so the regress-reward row is always hidden, and againReward and
     * regressReward stay 0.
     */
    public TaskTurnResultDialog(Activity activity, String tittle, String content, String btnName, String amount, boolean isShowTips, int resId) {
        super(activity);
        this.activity = activity;
        this.title = tittle;
        this.buttonText = btnName;
        this.resId = resId;
        this.content = content;
        this.amount = amount;
        this.showTips = isShowTips;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }
    /**
     * Adds the regress-reward data; for example, endTime "x" with isReturnRewardPop 0 shows the
     * row, while isReturnRewardPop 1 hides it.
     */
    public TaskTurnResultDialog(Activity activity, String tittle, String content, String btnName, String amount, boolean isShowTips, int resId,
                                String endTime, float againReward, float regressReward,int isReturnRewardPop) {
        super(activity);
        this.activity = activity;
        this.title = tittle;
        this.buttonText = btnName;
        this.resId = resId;
        this.content = content;
        this.amount = amount;
        this.showTips = isShowTips;
        this.againReward = againReward;
        this.regressReward = regressReward;
        this.endTime = endTime;
        this.returnRewardPop = isReturnRewardPop;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_task_turn_result_layout;
    }



    @Override
    public void initAdViews() {
        titleText = findViewById(R.id.tv_tittle);
        confirmButton = findViewById(R.id.tv_btn);
        iconImage = findViewById(R.id.iv_dialog_icon);
        titleText.setText(title);
        confirmButton.setContentText(buttonText);
        adContainer = findViewById(R.id.fl_ad_container);
        countDownText = findViewById(R.id.mtv_btn_count_down);
        contentText = findViewById(R.id.tv_content);
        rewardLayout = findViewById(R.id.ll_regress_reward);
        againRewardText = findViewById(R.id.mtv_again_reward);
        regressRewardText = findViewById(R.id.mtv_regress_reward);
        endTimeText = findViewById(R.id.stv_end_time);

        // Both the end time and the pop flag are checked because the row needs a deadline to show,
        // and a flag of 1 suppresses it anyway.
        if (!TextUtils.isEmpty(endTime)) {
            if(returnRewardPop == 1){
                rewardLayout.setVisibility(View.GONE);
            }else{
                rewardLayout.setVisibility(View.VISIBLE);
                endTimeText.setText("回归奖励截止至" + endTime);
                // Both rewards go through PriceFormatter.formatTwoDecimals, so the floats are
                // shown with exactly two decimals.
                againRewardText.setContentText(PriceFormatter.formatTwoDecimals(againReward));
                regressRewardText.setContentText(PriceFormatter.formatTwoDecimals(regressReward));
            }
        } else {
            rewardLayout.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty covers both null and "", so either one collapses the content view
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }

        moneyText = findViewById(R.id.mtv_content_money);
        // The amount string is shown as passed, with no formatting.
        moneyText.setContentText(amount);

        TextView amountTipsView = findViewById(R.id.tv_amount_tips);
        if (showTips) {
            // The result arrives through a callback, so the tip view keeps its layout visibility
            // until onUserInfo or onFail runs. A failure or a null MineInfo hides the tip.
            DataApi.getInstance().getUserInfo(new DataApi.OnUserInfoCallback() {

                @Override
                public void onUserInfo(MineInfo minInfo) {
                    if (minInfo != null) {
                        // Uses whatever config was last stored through
                        // TaskTurnWatchAdDialog.setWithdrawalConfig. An empty result hides the
                        // tip; otherwise the string is rendered as HTML.
                        String tips = PriceFormatter.buildWithdrawalTipFromGold(0, minInfo.getAmount(), TaskTurnWatchAdDialog.getWithdrawalConfig(), 2);
                        if (TextUtils.isEmpty(tips)) {
                            amountTipsView.setVisibility(View.GONE);
                        } else {
                            amountTipsView.setVisibility(View.VISIBLE);
                            amountTipsView.setText(Html.fromHtml(tips));
                        }
                    } else {
                        amountTipsView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(String msg) {
                    amountTipsView.setVisibility(View.GONE);
                }
            });

        } else {
            amountTipsView.setVisibility(View.GONE);
        }

        // For a timer of 5, the button reads its text plus " ( 5 ) ", is disabled, and the
        // countdown view shows "5". At 0 or below, the button is enabled, its suffix is cleared
        // and the countdown view is hidden.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long timer) {
                if (timer <= 0) {
                    confirmButton.setEnabled(true);
                    confirmButton.setSuffixText("");
                    countDownText.setVisibility(View.GONE);
                } else {
                    confirmButton.setSuffixText(" ( " + timer + " ) ");
                    confirmButton.setEnabled(false);
                    countDownText.setVisibility(View.VISIBLE);
                    countDownText.setContentText(timer + "");
                }
            }
        });

        // Reads the static AdConfig and ContentConfig beans, so both must be populated before this
        // dialog builds its views.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        iconImage.setImageResource(resId);
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }




    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    @Override
    public void initListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Dismisses before calling back, so the callback runs after the dialog has closed.
                // TaskTurnWatchAdDialog does not do this.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Notified once per accepted click on the confirm button, after the dialog is dismissed.
     */
    public interface ResultCallback {
        void onConfirm();
    }
}
