/*
 * Shows a centered task explanation with a title, an icon, an action button and a banner ad.
 * initAdViews fills these from the constructor's title, button label and icon resource. It also
 * registers a countdown listener that locks the button while the count is positive, then starts
 * the banner load. initListeners sends button taps to ConfirmCallback.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdManager;

/**
 * 任务说明弹窗
 */
public class TaskDescriptionDialog extends AdDialog {
    public String tittle;
    public TextView tvTittle;
    public MultipleTextView tvBtn;
    public ImageView ivDialogIcon;
    public Activity activity;
    public String btnName;
    /**
     * Drawable resource ID that initAdViews applies to ivDialogIcon.
     */
    public int resId;
    public ConfirmCallback callback;
    public FrameLayout flAdContainer;
    public MultipleTextView mtvBtnCountDown;

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_task_desc_layout;
    }

    @Override
    public void initAdViews() {
        tvTittle = findViewById(R.id.tv_tittle);
        tvBtn = findViewById(R.id.tv_btn);
        ivDialogIcon = findViewById(R.id.iv_dialog_icon);


        tvTittle.setText(tittle);
        tvBtn.setContentText(btnName);

        flAdContainer = findViewById(R.id.fl_ad_container);
        mtvBtnCountDown = findViewById(R.id.mtv_btn_count_down);
        // For a countdown of 3, the button gets the suffix " ( 3 ) ", is disabled, and
        // mtvBtnCountDown shows "3". At 0 or below, the suffix is cleared, the button is enabled
        // and the counter view is hidden.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long countdown) {
                if (countdown <= 0) {
                    tvBtn.setEnabled(true);
                    tvBtn.setSuffixText("");
                    mtvBtnCountDown.setVisibility(View.GONE);
                } else {
                    tvBtn.setSuffixText( " ( " + countdown + " ) ");
                    tvBtn.setEnabled(false);
                    mtvBtnCountDown.setVisibility(View.VISIBLE);
                    mtvBtnCountDown.setContentText("" + countdown);
                }
            }
        });
        // The banner uses BannerID2 from AdConfig and the pop-top location from ContentConfig, and
        // it is placed in flAdContainer, which was bound just above.
        AdManager.getInstance().showBannerAd(activity, flAdContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
        ivDialogIcon.setImageResource(resId);
    }

    @Override
    public void initListeners() {
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick drops a repeated tap so onConfirm does not fire twice; this
                // handler never dismisses the dialog itself.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });

    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    public TaskDescriptionDialog(Activity activity, String tittle, String btnName, int resId) {
        super(activity);
        this.activity = activity;
        this.tittle = tittle;
        this.btnName = btnName;
        this.resId = resId;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 17 is the value of Gravity.CENTER; 0.78 is passed as the width argument.
        setGravityWidth(17, 0.78);
    }

    /**
     * Receives action-button taps that pass the fast double-click guard.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }
}
