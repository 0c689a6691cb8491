/*
 * Shows a non-cancellable dialog that recommends one task app from a bonus result, with its icon,
 * name, two tags and an action button. Setting up the views raises a counter kept through
 * TodaySpUtils, fills the views from the task app, and labels the button by whether that app is
 * installed. A countdown callback keeps the button disabled and the close control inert until the
 * count reaches zero. After that, both hand control back through the GuideActionListener the
 * caller set.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.lanmelor.ActivityUtils;
import com.lanmelor.HzLogger;

public class RecommendedGuideDialog extends AdDialog {
    public Activity activity;
    public BonusResultBean resultBean;
    public int dialogType;
    /**
     * Written only by the countdown callback. The close control acts only once this is true, so it
     * stays false until a zero count arrives.
     */
    public boolean countDownFinished = false;

    public ImageView appLogo;
    public TextView appName;
    public LinearLayout tagsLayout;
    public ShapeTextView tag1View;
    public ShapeTextView tag2View;
    public TextView downloadText;
    public MultipleTextView countDownText;

    /**
     * Callbacks to the caller: dismiss when the close control is tapped after the countdown, and
     * onComplete after the action button has opened the app or routed to its detail page.
     */
    public interface GuideActionListener {
        void dismiss();
        void onComplete();
    }
    public GuideActionListener listener;

    public RecommendedGuideDialog(Activity context, BonusResultBean resultBean, int dialogType) {
        super(context);
        // With neither back press nor outside taps closing it, the only exits are the close
        // control and the action button.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        this.setGravityWidth(Gravity.CENTER, 0.78f);

        this.activity = context;
        this.resultBean = resultBean;
        this.dialogType = dialogType;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_recommended_guide;
    }

    @Override
    public void initAdViews() {
        // Reads the stored 'limitnum' count, defaulting to 0, and writes it back plus one. The
        // first showing therefore stores 1, and each later setup adds one.
        int times = TodaySpUtils.getInt("limitnum", 0);
        TodaySpUtils.putInt("limitnum", times + 1);

        appLogo = findViewById(R.id.iv_app_logo);
        appName = findViewById(R.id.tv_app_name);
        tagsLayout = findViewById(R.id.ll_tags);
        tag1View = findViewById(R.id.stv_tag1);
        tag2View = findViewById(R.id.stv_tag2);
        downloadText = findViewById(R.id.tv_app_download);
        countDownText = findViewById(R.id.mtv_btn_count_down);

        BonusResultBean.OWzRewardReceiveTaskAppVO taskApp = resultBean.getTaskApp();
        // Without a task app every view keeps its layout defaults, and the button gets no click
        // handler.
        if (taskApp != null) {
            // The icon is loaded with 5 dp converted to pixels for the current density, passed to
            // GlideUtils as its last argument.
            GlideUtils.with(getContext(), taskApp.getIconPath(), appLogo, ScreenUtils.dp2px(getContext(), 5));
            appName.setText(taskApp.getAppName());
            tag1View.setText(taskApp.getTaskShowType());
            tag2View.setText(taskApp.getCultivationType());

            // The label and background are chosen once here. The click handler checks installation
            // again, so an app installed while the dialog is open is launched even though the
            // label still shows the not-installed text.
            if (ActivityUtils.isAppInstalled(taskApp.getAppPackageName(), getContext())) {
                downloadText.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r24_bg_c446_7b10));
                downloadText.setText("打开");
            } else {
                downloadText.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_4));
                downloadText.setText("去赚钱");
            }

            downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickUtils treats as too fast are ignored, so the app is not
                    // launched and the listener is not notified twice.
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    if (ActivityUtils.isAppInstalled(taskApp.getAppPackageName(), getContext())) {
                        ActivityUtils.launchApp(taskApp.getAppPackageName(), getContext());
                    } else {
                        // For an app that is not installed, this opens the product detail page
                        // through QuickManager with the app id followed by the literal "auto"; for
                        // example, id 42 gives "42auto".
                        QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", taskApp.getAppId() + "auto");
                    }

                    // Runs in both branches, after the launch or the detail page has been started.
                    if (listener != null) listener.onComplete();
                }
            });

        }
    }

    @Override
    public void initListeners() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the countdown ends, or with no listener set, do nothing. The dialog
                // does not dismiss itself here; that is left to the listener.
                if (countDownFinished && listener != null) {
                    listener.dismiss();
                }
            }
        });

        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long timer) {
                HzLogger.infoDefault("弹窗广告倒计时是否结束：" + timer);
                // Zero or below ends the countdown: it enables the button, hides the counter and
                // unlocks the close control. A positive value such as 3 disables the button and
                // shows "3" in the counter.
                if (timer <= 0) {
                    downloadText.setEnabled(true);
                    countDownText.setVisibility(View.GONE);
                    countDownFinished = true;
                } else {
                    downloadText.setEnabled(false);
                    countDownText.setVisibility(View.VISIBLE);
                    countDownText.setContentText(timer + "");
                    countDownFinished = false;
                }
            }
        });
    }

    public void setListener(GuideActionListener listener) {
        this.listener = listener;
    }
}
