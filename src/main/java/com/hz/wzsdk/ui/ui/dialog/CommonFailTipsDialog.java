/*
 * Shows a centered failure-tip dialog with an optional title, a tip message, a confirm button and
 * a banner ad. It is not cancelable and cannot be closed by touching outside. The confirm button
 * and the inherited close icon behave the same way: after a fast-double-click guard, each
 * dismisses the dialog and then calls the confirm listener. A countdown callback rewrites the
 * button label with the remaining count, and once the count reaches zero it clears that suffix and
 * enables the button.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

public class CommonFailTipsDialog extends AdDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public Activity activity;
    public String title;
    public String tips;
    public String buttonText;
    public TextView titleView;
    public TextView tipsView;
    public MultipleTextView confirmView;
    public ConfirmListener listener;
    public FrameLayout adContainer17;

    public CommonFailTipsDialog(Activity activity, String title, String tips, String buttonText) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.tips = tips;
        this.buttonText = buttonText;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public void initAdViews() {
        titleView = findViewById(R.id.tv_title);
        tipsView = findViewById(R.id.tv_tips);
        confirmView = findViewById(R.id.tv_get);
        // TextUtils.isEmpty treats null and an empty title alike, and both hide the title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        tipsView.setText(tips);
        // Concatenating with an empty string turns a null buttonText into the text null. If the
        // countdown callback fires, it then hides the button, because it treats null or empty
        // buttonText as no button.
        confirmView.setContentText(buttonText + "");
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                dismiss();
                if (listener != null)
                    listener.onConfirm();
            }
        });
        // Closing through the icon also calls onConfirm, so a listener cannot tell a close from a
        // confirm.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                dismiss();
                if (null!=listener){
                    listener.onConfirm();
                }
            }
        });
        adContainer17 = findViewById(R.id.fl_ad_container);
        AdManager.getInstance().showBannerAd(activity, adContainer17, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        // The confirm button shows the remaining ad countdown until it reaches zero
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long countdown) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + countdown);
                if (TextUtils.isEmpty(buttonText)) {
                    confirmView.setVisibility(View.GONE);
                } else {
                    confirmView.setContentText(buttonText);
                    // For example, with buttonText OK and a countdown of 3 the button reads OK ( 3
                    // ). At 0 or below the suffix is cleared and the button is enabled.
                    if (countdown <= 0) {
                        confirmView.setEnabled(true);
                        confirmView.setSuffixText("");
                    } else {
                        confirmView.setSuffixText(" ( " + countdown + " )");
                    }
                }
            }
        });
    }

    @Override
    public void initListeners() {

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
     * The listener is read only when a button is clicked, so setting it after the dialog is shown
     * still takes effect. If it is null, both buttons only dismiss.
     */
    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_common_fail_tips;
    }
}
