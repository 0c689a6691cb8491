/*
 * Shows a withdrawal failure prompt with a retry button, a close control and a banner ad, with
 * closing gated by a countdown from the base dialog. The countdown listener set in initAdViews
 * disables the confirm button and shows the remaining seconds until zero. It records that state in
 * countDownFinished, which the close handler reads. initListeners wires views found in
 * initAdViews, so it depends on that method having run first. Callers register RetryCallback and
 * DismissCallback through the setters.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdManager;

/**
 * 说明 提现失败对话框
 */

public class WithdrawFailedDialog extends AdDialog {

    public Activity activity;
    public MultipleTextView confirmButton;
    public MultipleTextView countDownText;
    public FrameLayout adContainer15;
    public RetryCallback retryCallback;
    public DismissCallback dismissCallback;
    /**
     * Set by the countdown listener; while it is false, the close control ignores taps.
     */
    public boolean countDownFinished = false;

    public WithdrawFailedDialog(Activity context) {
        super(context);
        this.activity = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_withdraw_failed_layout;
    }

    @Override
    public void initListeners() {
        // Retry only notifies the callback and leaves the dialog open, so the caller decides
        // whether to dismiss it.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Closing is allowed only after the countdown has reached zero; the dismiss
                // callback runs before the dialog is dismissed.
                if (countDownFinished) {
                    if (dismissCallback != null) {
                        dismissCallback.onDismiss();
                    }
                    WithdrawFailedDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void initAdViews() {
        confirmButton = findViewById(R.id.tv_btn);
        adContainer15 = findViewById(R.id.fl_ad_container);
        countDownText = findViewById(R.id.mtv_btn_count_down);
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long second) {
                // Zero or below ends the countdown. For example, second 3 disables the button and
                // shows "3", then second 0 re-enables it and flips countDownFinished to true.
                if (second <= 0) {
                    confirmButton.setEnabled(true);
                    countDownText.setVisibility(View.GONE);
                    countDownFinished = true;
                } else {
                    confirmButton.setEnabled(false);
                    countDownText.setVisibility(View.VISIBLE);
                    countDownText.setContentText("" + second);
                    countDownFinished = false;
                }
            }
        });

        // The banner is requested only when both global config objects are loaded; otherwise the
        // ad container stays empty.
        if (AdConfig.mAdConfigBean != null && ContentConfig.mBaseFinalBean != null) {
            AdManager.getInstance().showBannerAd(activity, adContainer15, AdConfig.mAdConfigBean.getBannerID2(),
                    ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
        }
    }

    public void setRetryCallback(RetryCallback callback) {
        this.retryCallback = callback;
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public interface RetryCallback {
        void onRetry();
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
