/*
 * Shows a non-cancelable, centered confirmation dialog with a banner ad above two buttons, and
 * reports the user's choice through a ConfirmCallback. initAdViews binds the views, installs a
 * countdown listener that keeps the buttons hidden and disabled while a positive second count is
 * shown, and requests the banner ad into the container. initListeners then routes each button
 * through a fast-double-click check to the callback before dismissing. The callback is optional
 * and may be set at any time before a button is pressed.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

public class HistoryDeleteDialog extends AdDialog {
    public FrameLayout adContainer;
    public TextView leftButton;
    public TextView rightButton;
    public LinearLayout buttonLayout;
    public MultipleTextView countDownText;
    public ConfirmCallback callback;
    public Activity activity;

    @Override
    public void initListeners() {
        HistoryDeleteDialog dialog = this;
        // The left button maps to cancel and the right button to confirm.
        leftButton.setOnClickListener(view -> dialog.handleCancelClick(view));
        rightButton.setOnClickListener(view -> dialog.handleConfirmClick(view));
    }

    /**
     * Ignores repeated taps on the same view; otherwise it notifies the callback, if any, and
     * always dismisses afterwards.
     */
    private void handleConfirmClick(View view) {
        if (com.hz.lib.xutil.common.ClickUtils.isFastDoubleClick(view))
            return;
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    private void handleCancelClick(View view) {
        if (com.hz.lib.xutil.common.ClickUtils.isFastDoubleClick(view))
            return;
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    @Override
    public void initAdViews() {
        adContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        leftButton = (TextView) findViewById(R.id.tv_left_btn);
        rightButton = (TextView) findViewById(R.id.tv_right_btn);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_btn);
        countDownText = (MultipleTextView) findViewById(R.id.mtv_btn_count_down);
        // While the reported second is positive, the button row is hidden and disabled and the
        // number is shown instead; e.g. 3 shows "3", while 0 or a negative value restores both
        // buttons and hides the counter.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long second) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + second);
                if (second <= 0) {
                    leftButton.setEnabled(true);
                    rightButton.setEnabled(true);
                    buttonLayout.setVisibility(View.VISIBLE);
                    countDownText.setVisibility(View.GONE);
                } else {
                    leftButton.setEnabled(false);
                    rightButton.setEnabled(false);
                    buttonLayout.setVisibility(View.GONE);
                    countDownText.setVisibility(View.VISIBLE);
                    countDownText.setContentText(second + "");
                }
            }
        });

        // Uses the activity field, so this banner request depends on that field already holding
        // the host activity.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    public HistoryDeleteDialog(Activity activity) {
        super(activity);
        // Back presses and outside taps cannot dismiss the dialog, so the buttons decide how it
        // closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);//弹框78%宽度，居中显示
        this.activity = activity;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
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
        return R.layout.dialog_delete_history;
    }

    @Override
    public boolean shouldShowCloseButton() {
        return true;
    }

    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
