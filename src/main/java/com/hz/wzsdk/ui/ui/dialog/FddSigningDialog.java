/*
 * Shows a two-button signing dialog that cannot be cancelled, taking its title, body and button
 * labels from the constructor and loading a banner ad into its ad container. initAdViews binds the
 * views, copies the four strings into them, registers a countdown callback that enables both
 * buttons once the value reaches zero, and requests the banner into fl_ad_container. Each button
 * notifies the optional SigningListener and then dismisses the dialog.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.Logger;

public class FddSigningDialog extends AdDialog {

    public interface SigningListener {
        void onLeftClick();
        void onRightClick();
    }

    public Activity activity;
    public TextView titleText;
    public TextView contentText;
    public MultipleTextView buttonText;
    public TextView tipsText;
    public TextView leftButton;
    public TextView rightButton;
    public SigningListener listener;
    public FrameLayout adContainer;
    public ImageView iconView;
    /**
     * The constructor stores these four strings, and they reach the views only in initAdViews.
     */
    public String title;
    public String content;
    public String leftText;
    public String rightText;

    public FddSigningDialog(Activity activity, String title,
                            String content, String leftText, String rightText) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_fdd_signing_layout;
    }

    /**
     * The right and left handlers follow one pattern: drop fast repeat taps, notify the listener
     * if one is set, then always dismiss.
     */
    private void onRightButtonClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) return;
        if (listener != null) {
            listener.onRightClick();
        }
        dismiss();
    }

    private void onLeftButtonClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) return;
        if (listener != null) {
            listener.onLeftClick();
        }
        dismiss();
    }

    @Override
    public void initListeners() {
        leftButton.setOnClickListener(this::onLeftButtonClick);
        rightButton.setOnClickListener(this::onRightButtonClick);
    }

    @Override
    public void initAdViews() {
        titleText = findViewById(R.id.tv_tittle);
        contentText = findViewById(R.id.tv_content);
        buttonText = findViewById(R.id.tv_btn);
        tipsText = findViewById(R.id.tv_tips);
        leftButton = findViewById(R.id.tv_left_btn);
        rightButton = findViewById(R.id.tv_right_btn);
        iconView = findViewById(R.id.iv_dialog_icon);
        titleText.setText(title);
        contentText.setText(content);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        adContainer = findViewById(R.id.fl_ad_container);
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long time) {
                // Logs every tick, including the final value of zero or below.
                Logger.log("弹窗广告倒计时是否结束：" + time);
                // Positive values leave the buttons unchanged; zero or below enables both.
                if (time <= 0) {
                    leftButton.setEnabled(true);
                    rightButton.setEnabled(true);
                }
            }
        });
        // adContainer is looked up just above, so the banner call gets a bound view. The banner id
        // comes from AdConfig and the location key from the poptopad entry of ContentConfig.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(),
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public boolean isBottomAd() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    /**
     * Answers true, while the three ad hooks above answer false.
     */
    @Override
    public boolean canCloseEarly() {
        return true;
    }

    public void setListener(SigningListener listener) {
        this.listener = listener;
    }
}
