/*
 * Shows a non-cancelable confirm dialog with a title, icon, content, optional withdrawal tip and a
 * banner ad, keeping the confirm button disabled while the countdown is positive. Unlike
 * TaskTurnResultDialog, confirming does not dismiss, so the WatchAdCallback decides what happens
 * next. The class also holds a static WithdrawalConfigBean, set through setWithdrawalConfig and
 * read both here and by TaskTurnResultDialog. That value is therefore shared by all instances of
 * both dialogs and is read at the moment each dialog builds its views.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.lanmelor.AdManager;
import com.lanmelor.PriceFormatter;
import com.lanmelor.UserInfoManager;

public class TaskTurnWatchAdDialog extends AdDialog {
    private TextView titleText;

    private MultipleTextView confirmButton;

    private ImageView iconImage;

    private String title;

    private String buttonText;

    private int resId;

    private WatchAdCallback callback;

    private Activity activity;

    private FrameLayout adContainer;

    private MultipleTextView countDownText;

    private TextView contentText;

    private String content;

    private boolean showTips;

    private TextView amountTipsView;

    /**
     * Shared by every instance and by TaskTurnResultDialog; it is null until setWithdrawalConfig
     * is called.
     */
    private static WithdrawalConfigBean withdrawalConfig;

    public TaskTurnWatchAdDialog(Activity activity, String tittle, String content, String btnName, boolean isShowTips, int resId) {
        super(activity);
        this.activity = activity;
        this.title = tittle;
        this.buttonText = btnName;
        this.resId = resId;
        this.content = content;
        this.showTips = isShowTips;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_task_turn_layout;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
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
        // Content is set unconditionally, with no hiding when it is empty, unlike the result
        // dialog.
        contentText.setText(content);

        amountTipsView = findViewById(R.id.tv_amount_tips);
        if (showTips) {
            // Reads the user info cached in UserInfoManager synchronously instead of fetching it,
            // so the tip reflects the last stored MineInfo. A null MineInfo hides the tip.
            MineInfo info = UserInfoManager.getInstance().getMineInfo();
            if (info != null) {
                String tips = PriceFormatter.buildWithdrawalTipFromGold(0, info.getAmount(), withdrawalConfig, 2);
                if (TextUtils.isEmpty(tips)) {
                    amountTipsView.setVisibility(View.GONE);
                } else {
                    amountTipsView.setVisibility(View.VISIBLE);
                    amountTipsView.setText(Html.fromHtml(tips));
                }
            } else {
                amountTipsView.setVisibility(View.GONE);
            }

        } else {
            amountTipsView.setVisibility(View.GONE);
        }

        // Same countdown handling as the result dialog: a positive timer disables the button and
        // shows the number, and 0 or below re-enables it.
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

        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        iconImage.setImageResource(resId);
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
                // The dialog stays open here, so the callback or its caller must dismiss it when
                // needed.
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    public void setCallback(WatchAdCallback callback) {
        this.callback = callback;
    }

    public interface WatchAdCallback {
        void onConfirm();
    }

    /**
     * Replaces the config for all dialogs; views that are already built keep the tips they were
     * given.
     */
    public static void setWithdrawalConfig(WithdrawalConfigBean mConfigBean) {
        withdrawalConfig = mConfigBean;
    }

    public static WithdrawalConfigBean getWithdrawalConfig() {
        return withdrawalConfig;
    }

}
