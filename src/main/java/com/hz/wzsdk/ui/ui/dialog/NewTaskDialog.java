/*
 * Presents a new task with a price, an amount, a banner ad and a countdown. isSdOpenTask chooses
 * the buttons: a single accept button, or the update and again pair. initAdViews binds the
 * constructor values and records whether the countdown is done in countDownFinished. initListeners
 * then wires the buttons and the close control, so it needs those views to be found first. Accept
 * and close report to TaskListener with the isSdOpenTask flag, while update and again report to
 * ActionListener. Every path that acts also dismisses the dialog.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;

public class NewTaskDialog extends AdDialog {

    public MultipleTextView priceView, amountView;
    public FrameLayout adContainer;
    public LinearLayout sdOpenTaskLayout;
    public MultipleTextView updateView, againView;

    public Activity activity;
    public MultipleTextView countDownView;
    public TextView titleView;
    public MultipleTextView acceptTaskView;
    public TaskListener taskListener;
    public String priceText, amountText;
    public ActionListener actionListener;
    public boolean isSdOpenTask; //是否为升级任务做
    /**
     * Stays false until the countdown reports 0 or less, and a later positive tick sets it back to
     * false. The close control ignores taps while it is false.
     */
    public boolean countDownFinished = false;

    public NewTaskDialog(Activity activity, String priceStr, String amount, boolean isSdOpenTask) {
        super(activity);
        this.activity = activity;
        this.priceText = priceStr;
        this.amountText = amount;
        this.isSdOpenTask = isSdOpenTask;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78D);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_new_task;
    }

    @Override
    public void initAdViews() {
        titleView = findViewById(R.id.tv_title);
        priceView = findViewById(R.id.mtv_new_task_price);
        amountView = findViewById(R.id.mtv_amount);
        acceptTaskView = findViewById(R.id.tv_accept_task);
        adContainer = findViewById(R.id.fl_new_task_ad_container);
        countDownView = findViewById(R.id.mtv_btn_count_down);
        priceView.setContentText(priceText);
        amountView.setContentText(amountText);
        sdOpenTaskLayout = findViewById(R.id.ll_sd_open_task);
        updateView = findViewById(R.id.tv_update);
        againView = findViewById(R.id.tv_again);
        // Exactly one button group is visible. When false only accept shows, and when true only
        // the update and again layout shows.
        if (!isSdOpenTask) {
            sdOpenTaskLayout.setVisibility(View.GONE);
            acceptTaskView.setVisibility(View.VISIBLE);
        } else {
            sdOpenTaskLayout.setVisibility(View.VISIBLE);
            acceptTaskView.setVisibility(View.GONE);
        }
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long l) {
                // For example, l = 5 shows "5" and keeps close inert. l = 0 hides the number and
                // unlocks close.
                if (l <= 0) {
                    countDownView.setVisibility(View.GONE);
                    countDownFinished = true;
                } else {
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setContentText(l + "");
                    countDownFinished = false;
                }
            }
        });
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    @Override
    public void initListeners() {
        acceptTaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != taskListener) {
                    // isSdOpenTask is passed as the isAfterAd argument. The dialog is dismissed
                    // even when no listener is set.
                    taskListener.onTaskAction(isSdOpenTask);
                }
                NewTaskDialog.this.dismiss();
            }
        });
        updateView.setOnClickListener(this::onUpdateClick);
        againView.setOnClickListener(this::onAgainClick);
        // closeLayout belongs to the base class. Before the countdown finishes, taps on it do
        // nothing. Afterwards it behaves exactly like accept, reporting the flag and dismissing.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (countDownFinished) {
                    if (null != taskListener) {
                        taskListener.onTaskAction(isSdOpenTask);
                    }
                    NewTaskDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Ignores fast repeated taps, calls onUpdate if a listener exists, and then always dismisses.
     */
    private void onUpdateClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        if (null != actionListener) {
            actionListener.onUpdate();
        }
        this.dismiss();
    }

    /**
     * Works the same as onUpdateClick but calls onAgain.
     */
    private void onAgainClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        if (null != actionListener) {
            actionListener.onAgain();
        }
        this.dismiss();
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * Both accept and close pass isSdOpenTask into isAfterAd.
     */
    public interface TaskListener {
        void onTaskAction(boolean isAfterAd);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }


    public interface ActionListener {
        void onUpdate();

        void onAgain();
    }
}
