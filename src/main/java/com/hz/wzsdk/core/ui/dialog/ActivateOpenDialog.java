/*
 * Dialog offering an early start of a task at a given price. It has two buttons, a countdown and a
 * banner ad, and cannot be dismissed by back or an outside touch. initAdViews looks up the views,
 * sets the prompt text, wires the countdown to the buttons and loads the banner. initListeners
 * uses the buttons found there, so initAdViews has to run first. Button clicks are reported
 * through TwoBtnCallback.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdManager;

/**
 * 释义：激活对话框（带横幅广告）
 */

public class ActivateOpenDialog extends AdDialog {
    public FrameLayout adContainer; //AdContainer
    public MultipleTextView contentText; //任务信息：激活的时候用到
    public TextView leftButton;  //左按钮
    public TextView rightButton; //右按钮
    public MultipleTextView countDownButton; //倒计时

    /**
     * May stay null; clicks are then ignored.
     */
    public TwoBtnCallback twoBtnCallback;
    /**
     * Shown in the prompt text as the task amount.
     */
    public double taskPrice;
    public Activity activity;

    public ActivateOpenDialog(Activity context, double taskPrice) {
        super(context);
        this.activity = context;
        this.taskPrice = taskPrice;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The dialog is centered with a width factor of 0.78.
        setGravityWidth(Gravity.CENTER, 0.78);
    }


    @Override
    public void initListeners() {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps on the same view are dropped before reaching the callback.
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                if (null != twoBtnCallback) {
                    twoBtnCallback.onLeftClick();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                if (null != twoBtnCallback) {
                    twoBtnCallback.onRightClick();
                }
            }
        });
    }

    @Override
    public void initAdViews() {
        contentText = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_left_btn);
        rightButton = findViewById(R.id.tv_right_btn);
        countDownButton = findViewById(R.id.mtv_btn_count_down);
        adContainer = findViewById(R.id.fl_ad_container);

        // The double is concatenated as is: a price of 1.5 shows "1.5", and 2 shows "2.0".
        contentText.setPrefixText("恭喜您获得抢先开启" + taskPrice + "元任务的机会");
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long time) {
                // While time is above zero, both buttons are disabled and the remaining time is
                // shown. At zero or below, the buttons are enabled and the countdown is hidden.
                if (time <= 0) {
                    leftButton.setEnabled(true);
                    rightButton.setEnabled(true);
                    countDownButton.setVisibility(View.GONE);
                } else {
                    leftButton.setEnabled(false);
                    rightButton.setEnabled(false);
                    countDownButton.setVisibility(View.VISIBLE);
                    countDownButton.setContentText(time + "");
                }
            }
        });
        // The banner is loaded into adContainer with the second banner id and the popup ad
        // location from the configuration.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }


    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_activate_open;
    }

    public void setTwoBtnCallback(TwoBtnCallback twoBtnCallback) {
        this.twoBtnCallback = twoBtnCallback;
    }

    /**
     * The receiver of the two button clicks; each method runs only after the double-click check
     * passes.
     */
    public interface TwoBtnCallback {
        void onRightClick();

        void onLeftClick();
    }
}
