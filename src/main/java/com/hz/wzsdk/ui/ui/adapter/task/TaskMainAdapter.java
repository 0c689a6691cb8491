/*
 * Binds each task-center row to its task config and keeps at most one guide popup on screen.
 * convert restores the row's default colours and background, then styles the button area from the
 * button status. Status 2 and 3 only show a fixed label. Status 5 and a non-pending status 1 show
 * an action button with a guide popup anchored to it. A pending status 1 hands the button text to
 * a shared countdown keyed by the row position. The popup field is shared by all rows, so
 * showGuidePop first dismisses any earlier popup; taps on the popup and the end of a countdown are
 * reported through TaskCallback.
 */
package com.hz.wzsdk.ui.ui.adapter.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.lanmelor.TaskCountdownManager;

/**
 * 描述: 任务中心
 */
public class TaskMainAdapter extends AdRVAdapter<TaskMainBean.TaskCommonCfgListBean> {


    /**
     * Every convert call overwrites these view fields, so they only refer to the row bound most
     * recently.
     */
    private LinearLayout llItem;
    private TextView tvTitle;
    private TextView tvBtnContent;
    private ImageView ivGoldMoney;
    private ImageView ivTaskMainIcon;
    private TaskCallback callback;
    private Activity activity;

    public TaskMainAdapter(Activity activity, TaskCallback callback) {
        super(activity, R.layout.item_task_main);
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Holds the single guide popup, or null when none is showing; both dismissPopup and the
     * popup's own dismiss listener clear it.
     */
    private EasyPopup popup;
    private LinearLayout llStatus;
    private TextView tv_taskdes;

    /**
     * Builds a guide popup for the row at position and shows it below anchor v. A tap on its
     * animation passes the task and position to callback.onGuideClick, then closes the popup.
     */
    private void showGuidePop(View v, TaskMainBean.TaskCommonCfgListBean t, int position) {
        dismissPopup();
        popup = new EasyPopup(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_task_guide, null);
        popup.setContentView(view).setHeight(activity.getResources().getDimensionPixelSize(R.dimen.dp_79)).setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true).apply();
        LottieAnimationView lav_guide = view.findViewById(R.id.lav_guide);
        PopupWindow popupWindow = popup.getPopupWindow();
        if (popupWindow != null) {
            // The popup window itself is set to take touch events.
            popupWindow.setTouchable(true);
        }

        lav_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onGuideClick(t, position);
                }
                dismissPopup();
            }
        });
        // The inflated view has not been laid out yet, so it is measured here. Without this,
        // getMeasuredWidth returns 0 and the x offset below would be wrong.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The x offset lines the popup's right edge up with the anchor's right edge: a 300px popup
        // under a 100px anchor gets -300 + 100 = -200. The y offset lifts the popup by dp_25.
        popup.showAsDropDown(v, -view.getMeasuredWidth() + v.getWidth(), -activity.getResources().getDimensionPixelSize(R.dimen.dp_25));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the shared field and stops the Lottie animation once the popup closes by
                // any route.
                popup = null;
                lav_guide.cancelAnimation();
                lav_guide.clearAnimation();
            }
        });
    }

    /**
     * Does nothing when no popup is showing. It is called before a new popup is shown and when a
     * row binds with status 3 or 1.
     */
    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    @Override
    public void convert(RVAdapter.ViewHolder holder, TaskMainBean.TaskCommonCfgListBean t, final int position) {
        llItem = holder.getView(R.id.ll_item);
        tvTitle = holder.getView(R.id.tv_title);
        llStatus = holder.getView(R.id.ll_status);
        tv_taskdes = holder.getView(R.id.tv_taskdes);
        tvBtnContent = holder.getView(R.id.tv_btn_content);
        ivGoldMoney = holder.getView(R.id.iv_gold_money);
        ivTaskMainIcon = holder.getView(R.id.iv_task_main_icon);
        GlideUtils.with(activity, t.getTaskIcon(), ivTaskMainIcon);

        tvTitle.setText(t.getTaskTitle());
        tv_taskdes.setText(t.getTaskDesc());
        // If the button text view carries an RxTimerUtils in its tag, that timer is cancelled, so
        // it stops running for this recycled view.
        if (tvBtnContent.getTag() instanceof RxTimerUtils) {
            RxTimerUtils rxTimerUtils = (RxTimerUtils) tvBtnContent.getTag();
            rxTimerUtils.cancel();
        }
        //初始化
        tvTitle.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
        tv_taskdes.setTextColor(ResUtils.getColor(R.color.hzwz_color_666666));
        llItem.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r10_bg));

        // A value other than 1, 2, 3 or 5 matches no case, and the row keeps only the reset
        // styling.
        int status = t.getBtnStatus();
        switch (status) {
            case 2:
                //待开启
                tvBtnContent.setText("待开启");
                ivGoldMoney.setVisibility(View.GONE);
                tvBtnContent.setTextColor(ResUtils.getColor(R.color.hzwz_color_9999));
                llStatus.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_2));
                break;
            case 3:
                // A completed task must not keep a guide popup, so any open one is closed.
                dismissPopup();
                //已完成
                tvBtnContent.setText("已完成");
                ivGoldMoney.setVisibility(View.GONE);
                tvBtnContent.setTextColor(ResUtils.getColor(R.color.color_e85113));
                llStatus.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_3));
                break;
            case 5:
                tvBtnContent.setText("领取奖励");
                ivGoldMoney.setVisibility(View.GONE);
                llItem.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r10_bg2));
                tvTitle.setTextColor(ResUtils.getColor(R.color.white));
                tv_taskdes.setTextColor(ResUtils.getColor(R.color.white));
                tvBtnContent.setTextColor(ResUtils.getColor(R.color.color_ed2222));
                llStatus.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_5));
                // Re-binding this row replaces any popup shown for an earlier row, because the
                // popup field is shared.
                showGuidePop(llStatus, t, position);
                break;
            case 1:
                llItem.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r10_bg2));
                tvTitle.setTextColor(ResUtils.getColor(R.color.white));
                tv_taskdes.setTextColor(ResUtils.getColor(R.color.white));
                dismissPopup();
                // Pending state is looked up by the row position as a string. For example,
                // position 4 uses key "4", so the state follows the position and not the task.
                boolean isTaskItemPending = TaskCountdownManager.getInstance().isPendingTask("" + position);
                if (isTaskItemPending) {
                    llStatus.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_5));
                    tvBtnContent.setTextColor(ResUtils.getColor(R.color.color_ed2222));
                    ivGoldMoney.setVisibility(View.GONE);
                    // In this branch the text is not set here. The countdown is bound to
                    // tvBtnContent under the "taskmain" scope, and when it finishes the host is
                    // notified through callback.update.
                    TaskCountdownManager.getInstance().bindOpenCountdown(tvBtnContent, "" + position, "taskmain", new TaskCountdownManager.FinishCallback() {
                        @Override
                        public void finish() {
                            if (callback != null) {
                                callback.update();
                            }
                        }
                    });
                } else {
                    tvBtnContent.setText("点击观看");
                    ivGoldMoney.setVisibility(View.VISIBLE);
                    tvBtnContent.setTextColor(ResUtils.getColor(R.color.color_ed2222));
                    llStatus.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_5));
                    showGuidePop(llStatus, t, position);
                }
                break;
        }
    }

    /**
     * onGuideClick receives the task and row position when its guide animation is tapped; update
     * is called when a row's countdown finishes.
     */
    public interface TaskCallback {
        void onGuideClick(TaskMainBean.TaskCommonCfgListBean t, int i);

        void update();
    }

}
