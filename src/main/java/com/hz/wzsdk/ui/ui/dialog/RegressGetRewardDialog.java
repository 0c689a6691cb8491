/*
 * Shows a centered, non-cancellable dialog at 78% width with a banner ad, an icon, a title and an
 * amount given by the caller, plus a tip line built from the user's account. The tip is filled in
 * asynchronously by DataApi.getUserInfo and is hidden whenever it cannot be built. The AdDialog
 * countdown disables the confirm button and shows the remaining value until it reaches zero.
 * Confirm then simply dismisses the dialog.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;
import com.lanmelor.PriceFormatter;

/**
 * @desc 弹窗获得奖励金
 */
public class RegressGetRewardDialog extends AdDialog {
    public MultipleTextView confirmText;
    public MultipleTextView countdownText;
    public TextView amountTipsView;
    public TextView titleView;
    public MultipleTextView amountText;
    public ImageView iconView;
    /**
     * Shown exactly as passed in, with no formatting applied here.
     */
    public String amount;
    public String title;
    /**
     * A drawable resource ID set directly on the icon view.
     */
    public int iconResId;
    public FrameLayout adContainer;
    public Activity activity;

    public RegressGetRewardDialog(Activity activity, String amount, String title,
                                  int iconResId) {
        super(activity);
        this.activity = activity;
        this.amount = amount;
        this.title = title;
        this.iconResId = iconResId;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public boolean shouldAutoDismiss() {
        return true;
    }

    @Override
    public void initAdViews() {
        adContainer = findViewById(R.id.fl_ad_container);
        // As in the other dialogs, the banner reads the static AdConfig and ContentConfig beans,
        // which must already be loaded.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(),
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
        titleView = findViewById(R.id.tv_title);
        amountTipsView = findViewById(R.id.tv_amount_tips);
        confirmText = findViewById(R.id.tv_get);
        amountText = findViewById(R.id.mtv_amount);
        amountText.setContentText(amount);
        countdownText = findViewById(R.id.mtv_btn_count_down);
        iconView = findViewById(R.id.iv_dialog_icon);
        iconView.setImageResource(iconResId);
        titleView.setText(title);
        // The callbacks arrive later and change only the tip view. Every failure path sets
        // INVISIBLE rather than GONE, so the tip keeps its space and the layout does not shift.
        DataApi.getInstance().getUserInfo(new DataApi.OnUserInfoCallback() {
            @Override
            public void onFail(String message) {
                // The failure message is shown to the user as a toast before the tip is hidden.
                ToastUtils.toast(message);
                amountTipsView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUserInfo(MineInfo info) {
                if (info != null) {
                    // The tip is built from the account's amount using the shared withdrawal
                    // config from TaskTurnWatchAdDialog.
                    String tipTitle = PriceFormatter.buildWithdrawalTipFromGold(0, info.getAmount(),
                            TaskTurnWatchAdDialog.getWithdrawalConfig(),2);
                    // TextUtils.isEmpty is true for both null and "", so a missing tip hides the
                    // view instead of showing blank text.
                    if (TextUtils.isEmpty(tipTitle)) {
                        amountTipsView.setVisibility(View.INVISIBLE);
                    } else {
                        amountTipsView.setVisibility(View.VISIBLE);
                        // The tip string is parsed as HTML, so any markup it contains is rendered
                        // as styled text.
                        amountTipsView.setText(Html.fromHtml(tipTitle));
                    }
                } else {
                    amountTipsView.setVisibility(View.INVISIBLE);
                }
            }
        });
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long millisUntilFinished) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + millisUntilFinished);
                // Zero or below ends the countdown. For example, 4 disables confirm, sets its
                // suffix to " ( 4 )" and shows "4" in the badge; 0 re-enables confirm and hides
                // the badge.
                if (millisUntilFinished <= 0) {
                    confirmText.setEnabled(true);
                    confirmText.setSuffixText("");
                    countdownText.setVisibility(View.GONE);
                } else {
                    confirmText.setEnabled(false);
                    confirmText.setSuffixText(" ( " + millisUntilFinished + " )");
                    countdownText.setVisibility(View.VISIBLE);
                    countdownText.setContentText(millisUntilFinished + "");
                }
            }
        });
    }

    @Override
    public void initListeners() {
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only dismisses the dialog; no result is passed back to the caller.
                dismiss();
            }
        });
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
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_regress_get_reward;
    }
}
