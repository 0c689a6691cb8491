/*
 * Shows a centered, non-cancellable dialog at 78% width that holds a banner ad and a single
 * button. The button's label carries a countdown suffix driven by the AdDialog countdown listener.
 * Clicking the button closes the dialog and starts the "JW_HOME" route through QuickManager.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

public class OpenNewTaskDialog extends AdDialog {

    public MultipleTextView countdownView;
    public FrameLayout adContainer;
    /**
     * The Activity is kept because both the banner call and QuickManager are given it rather than
     * the dialog's context.
     */
    public Activity activity;

    public OpenNewTaskDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public void initAdViews() {
        countdownView = findViewById(R.id.tv_get);
        adContainer = findViewById(R.id.fl_ad_container);
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long millisUntilFinished) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + millisUntilFinished);
                // A value of zero or below ends the countdown: the button is enabled and the
                // suffix cleared. For example, 3 shows " ( 3 )" and 0 clears it.
                if (millisUntilFinished <= 0) {
                    countdownView.setEnabled(true);
                    countdownView.setSuffixText("");
                } else {
                    countdownView.setSuffixText(" ( " + millisUntilFinished + " )");
                }
            }
        });
        // The banner ID comes from AdConfig and the location from ContentConfig, so both static
        // beans must already be loaded or this throws.
        AdManager.getInstance().showBannerAd(activity, adContainer,
                AdConfig.mAdConfigBean.getBannerID2(),
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public void initListeners() {
        countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the route is started with the kept Activity.
                dismiss();
                QuickManager.INSTANCE.startWithAndroid(activity, "JW_HOME");
            }
        });
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_open_new_task;
    }
}
