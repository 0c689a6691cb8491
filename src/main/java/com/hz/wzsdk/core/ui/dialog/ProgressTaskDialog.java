/*
 * Shows a centred task-progress dialog that cannot be cancelled, holding a banner ad and a
 * continue button that counts down. initAdViews fills the ad container from static config, then
 * registers a CountdownListener that updates the button on each tick. initListeners makes the
 * button dismiss the dialog. It uses continueText, which initAdViews assigns, so the parent must
 * run initAdViews before initListeners.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

public class ProgressTaskDialog extends AdDialog{

    public MultipleTextView continueText;
    public MultipleTextView countDownView;
    public FrameLayout adContainer8;
    /**
     * Kept apart from the parent's activityRef so it can be passed directly to showBannerAd.
     */
    public Activity activity;

    public ProgressTaskDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER,0.78);
    }



    @Override
    public void initAdViews() {
        adContainer8 = (FrameLayout) findViewById(R.id.fl_progress_task_ad_container);
        // Reads static config holders, so AdConfig.mAdConfigBean and ContentConfig.mBaseFinalBean
        // must already be populated when the dialog builds its views.
        AdManager.getInstance().showBannerAd(activity, adContainer8, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        continueText = (MultipleTextView) findViewById(R.id.tv_contine);
        countDownView = (MultipleTextView) findViewById(R.id.mtv_btn_count_down);
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long timer) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束："+timer);
                if(timer<=0){
                    continueText.setEnabled(true);
                    continueText.setSuffixText("");
                    countDownView.setVisibility(View.GONE);
                }else {
                    continueText.setSuffixText(" ( "+timer+" )");
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setContentText(""+timer);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Tapping continue simply dismisses the dialog; no callback is reported.
        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Asks the parent to add a close button alongside the continue button.
     */
    @Override
    public boolean shouldShowCloseButton() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_show_task_progress;
    }
}
