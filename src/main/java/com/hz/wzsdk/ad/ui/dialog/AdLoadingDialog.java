/*
 * Shows a centered, non-cancelable loading dialog with a logo, a tip text and a progress bar that
 * fills over a fixed 5-second countdown and then closes the dialog. The constructor calls
 * initViews, which starts the countdown, so the timer runs from construction, not from show().
 * Callers can also drive the bar through setProgress2, which dismisses at exactly 100. A static
 * flag records whether an instance is between onStart and onStop.
 */
package com.hz.wzsdk.ad.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hz.wzsdk.ad.R;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.utils.RxTimerUtils;

/**
 * 广告加载动画弹窗
 */
public class AdLoadingDialog extends BaseDialog {

    public Activity activity;
    public ImageView logoView;
    public TextView tipsView;
    public ProgressBar progressBar;
    public RxTimerUtils countdownTimer;

    /**
     * This flag is shared by all instances: the latest onStart or onStop of any AdLoadingDialog
     * sets it.
     */
    public static boolean isShowing = false;

    public int adType;

    public AdLoadingDialog(Activity context,int adType) {
        super(context, 0);
        this.activity = context;
        this.adType = adType;
        initViews();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER,0.85f);
    }

    public final void startCountdown(){
        if(countdownTimer != null){
            countdownTimer.cancel();
        }else{
            countdownTimer = RxTimerUtils.get();
        }

        countdownTimer.countdown(5000, 50, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void doNext(long remainTime) {
                if(progressBar != null && progressBar.isAttachedToWindow()){
                    // Converts remaining time to percent elapsed. For example, remainTime 2500
                    // gives (5000.0 - 2500) / 5000 * 100 = 50. The double literal keeps the ratio
                    // from truncating to 0 before it is scaled.
                    progressBar.setProgress((int) ((5000.0 - remainTime) / 5000 * 100));
                }
            }

            @Override
            public void onComplete() {
                // The dialog is dismissed only while the bar is still attached, so a dialog that
                // is already closed is left alone.
                if(progressBar != null && progressBar.isAttachedToWindow()){
                    dismiss();
                }
            }
        });
    }

    public void setProgress2(int progress) {
        if(progressBar != null){
            progressBar.setProgress(progress);
            // Only exactly 100 closes the dialog; a value above 100 just sets the bar.
            if(progress == 100){
                dismiss();
            }
        }
    }

    public final void initViews() {
        View root = View.inflate(getContext(), R.layout.wz_dialog_ad_loading, null);
        setContentView(root);

        logoView = root.findViewById(R.id.iv_loading_logo);
        tipsView =  root.findViewById(R.id.tv_loading_tips);
        progressBar = root.findViewById(R.id.progress_bar);

        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));

        // The countdown starts during construction, so the 5 seconds run even before show() is
        // called.
        startCountdown();
    }

    public void refreshContent() {
        // 1: reward video
        if (adType == 1) {
            logoView.setImageResource(R.drawable.wz_ic_loading_reward_video);
            tipsView.setText("看完视频后奖励自动到账");
        } else {
            logoView.setImageResource(R.drawable.wz_ic_loading_voice_video);
            tipsView.setText("达成条件后奖励自动到账");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isShowing = false;
    }
}
