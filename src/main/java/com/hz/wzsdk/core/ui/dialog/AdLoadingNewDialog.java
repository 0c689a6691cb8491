/*
 * A non-cancelable loading dialog that starts a countdown while it is being constructed and closes
 * itself when that countdown completes, telling an optional callback. Because the constructor
 * calls initView, which calls startCountdown, the timer runs from construction, not from show.
 * dismiss cancels and drops the timer, so any later startCountdown obtains a fresh one.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.R;

public class AdLoadingNewDialog extends BaseDialog {

    public RxTimerUtils countdownTimer;
    public DismissCallback dismissCallback;

    public AdLoadingNewDialog(Activity activity) {
        super(activity, 0);

        initView();

        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        setGravityWidth(Gravity.CENTER, 0.85f);
    }

    public final void startCountdown() {
        // Cancelling a timer that is already running before reusing it stops two countdowns from
        // each completing and dismissing.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        } else {
            countdownTimer = RxTimerUtils.get();
        }

        countdownTimer.countdown(7000, 1000, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void doNext(long number) {
            }

            @Override
            public void onComplete() {
                // The callback is read at completion time, so one set after construction still
                // fires, but only while the dialog is showing; the argument is always true.
                if (dismissCallback != null && isShowing()) {
                    dismissCallback.onCountdownFinished(true);
                }
                dismiss();
            }
        });
    }

    /**
     * 初始化控件
     */
    public final void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_ad_loading, null));

        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));

        startCountdown();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public interface DismissCallback {
        void onCountdownFinished(boolean wasForceClosed);
    }

}
