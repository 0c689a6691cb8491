/*
 * Shows a centered, non-cancellable dialog at 78% width with a banner ad, a confirm button and a
 * separate countdown badge. While the AdDialog countdown runs, the button is disabled and both the
 * suffix and the badge show the remaining value. At zero the button is enabled and the badge
 * hidden. Tapping confirm does not close the dialog itself; it only forwards to the
 * ConfirmCallback, with fast double taps filtered out.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

public class ProgressUpDialog extends AdDialog {

    /**
     * May be null, in which case a tap on confirm does nothing.
     */
    public ConfirmCallback confirmCallback;
    public MultipleTextView confirmText;
    public MultipleTextView countdownView;
    public FrameLayout adContainer;
    public Activity activity;

    public ProgressUpDialog(Activity activity) {
        super(activity);
        this.activity = activity;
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
        confirmText = findViewById(R.id.tv_get);
        adContainer = findViewById(R.id.fl_ad_container);
        // The countdown badge is a separate view from the button's own suffix, and both are
        // updated together below.
        countdownView = findViewById(R.id.mtv_btn_count_down);
        AdManager.getInstance().showBannerAd(activity, adContainer,
                AdConfig.mAdConfigBean.getBannerID2(),
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long millisUntilFinished) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + millisUntilFinished);
                // Zero or below counts as finished. For example, 5 disables the button, sets its
                // suffix to " ( 5 )" and shows the badge with "5"; 0 re-enables the button, clears
                // the suffix and hides the badge with GONE.
                if (millisUntilFinished <= 0) {
                    confirmText.setEnabled(true);
                    confirmText.setSuffixText("");
                    countdownView.setVisibility(View.GONE);
                } else {
                    confirmText.setEnabled(false);
                    confirmText.setSuffixText(" ( " + millisUntilFinished + " )");
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.setContentText(millisUntilFinished + "");
                }
            }
        });
    }

    @Override
    public void initListeners() {
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps that ClickUtils judges too fast are dropped, so onConfirm is not
                // fired twice for one quick double tap.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (confirmCallback != null) {
                    // Closing the dialog, if wanted, is left to the callback.
                    confirmCallback.onConfirm();
                }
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

    /**
     * The field is read at click time, so the callback can be set before or after the dialog is
     * shown.
     */
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    /**
     * Implemented by the caller to react when the user confirms.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_progress_up;
    }
}
