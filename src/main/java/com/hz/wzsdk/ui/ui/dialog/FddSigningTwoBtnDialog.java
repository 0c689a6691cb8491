/*
 * Shows a centred two-button confirmation dialog with a title, a message and a banner ad, and it
 * cannot be cancelled by the back key or an outside tap. The constructor only stores the texts.
 * initAdViews looks up the views, fills in the texts, starts the banner and registers a countdown
 * callback. initListeners uses the buttons that initAdViews found, so it depends on that method
 * having run first. Each button click is debounced, passed to the optional ButtonClickListener and
 * then dismisses the dialog.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

public class FddSigningTwoBtnDialog extends AdDialog {
    public TextView contentView;
    public FrameLayout adContainer18;
    public TextView titleView;
    public TextView leftButton;
    public TextView rightButton;
    public int type;
    public int mode;
    public String title;
    public String leftText;
    public String rightText;
    public String content;
    public Activity activity;
    public ButtonClickListener listener;

    public FddSigningTwoBtnDialog(Activity activity, String title, String content,
                                  String leftText, String rightText) {
        super(activity);
        // Both flags are off, so the dialog closes only through the dismiss calls in the two
        // button handlers.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setGravityWidth(Gravity.CENTER, 0.78f);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initListeners() {
        // Lambdas pass the clicked view on, so the double-click check can tell which view was
        // tapped.
        leftButton.setOnClickListener(v -> onLeftClick(v));
        rightButton.setOnClickListener(v -> onRightClick(v));
    }

    private void onLeftClick(View v) {
        // A repeated fast tap returns early, so the listener is not called twice and the dialog is
        // not dismissed twice.
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        // The listener is optional. The dialog is dismissed whether or not one was set.
        if (listener != null)
            this.listener.onLeftClick();

        this.dismiss();
    }

    private void onRightClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        if (listener != null)
            listener.onRightClick();
        this.dismiss();
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_fdd_signing_two_btn_layout;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public void initAdViews() {
        contentView = findViewById(R.id.tv_content);
        adContainer18 = findViewById(R.id.fl_ad_container);
        titleView = findViewById(R.id.tv_tittle);
        leftButton = findViewById(R.id.tv_left_btn);
        rightButton = findViewById(R.id.tv_right_btn);

        titleView.setText(title);
        contentView.setText(content);
        leftButton.setText(leftText);
        rightButton.setText(rightText);

        // The banner id and ad location come from the static config beans, which must already be
        // loaded when the dialog's views are set up.
        AdManager.getInstance().showBannerAd(activity, adContainer18, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        this.setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long millisUntilFinished) {
                HzLogger.addToBuffer("弹窗广告倒计时是否结束：" + millisUntilFinished);
                // Ticks with time left only write to the log. The buttons are enabled once the
                // remaining milliseconds reach zero or go below it.
                if (millisUntilFinished <= 0) {
                    leftButton.setEnabled(true);
                    rightButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    public interface ButtonClickListener {

        void onLeftClick();

        void onRightClick();
    }
}
