/*
 * Shows a non-cancellable, centered dialog that displays a money amount and loads a banner ad into
 * its container. The AdDialog countdown callback drives the accept button, which is the only way
 * to close the dialog in this class. initListeners reads acceptTask, which initAdViews assigns, so
 * initAdViews has to run first.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;

/**
 * 转新任务弹窗
 */
public class TurnNewTaskDialog extends AdDialog {
	public FrameLayout adContainer;
	public Activity activity;
	public String money;
	public MultipleTextView countDown;
	public MultipleTextView acceptTask;
	public MultipleTextView contentMoney;
	public TextView titleView;

	public TurnNewTaskDialog(Activity activity, String money) {
		super(activity);
		this.activity = activity;
		this.money = money;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		// The window is centered and sized to 0.78 of the width. Back and outside touches are both
		// disabled, so a click on acceptTask is the only exit.
		setGravityWidth(Gravity.CENTER, 0.78);
	}

	@Override
	public void initAdViews() {
		titleView = findViewById(R.id.tv_title);
		contentMoney = findViewById(R.id.mtv_content_money);
		acceptTask = findViewById(R.id.tv_accept_task);
		adContainer = findViewById(R.id.fl_new_task_ad_container);
		countDown = findViewById(R.id.mtv_btn_count_down);
		contentMoney.setContentText(money);

		setOnAdListener(new CountdownListener() {
			@Override
			public void onCountdown(long millisUntilFinished) {
				// A value of zero or below counts as finished. An overshoot past zero still clears
				// the suffix, hides the label and enables the button.
				if (millisUntilFinished <= 0) {
					acceptTask.setEnabled(true);
					acceptTask.setSuffixText("");
					countDown.setVisibility(View.GONE);
				} else {
					// While the value is positive, it is shown both after the button text, for
					// example " ( 3 )", and in the separate countdown label.
					acceptTask.setSuffixText(" ( " + millisUntilFinished + " )");
					countDown.setVisibility(View.VISIBLE);
					countDown.setContentText(millisUntilFinished + "");
				}
			}
		});
		//请求横幅广告
		AdManager.getInstance().showBannerAd(activity, adContainer,
				AdConfig.mAdConfigBean.getBannerID2(),
				ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
	}

	@Override
	public void initListeners() {
		acceptTask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public boolean canCloseEarly() {
		return true;
	}

	@Override
	public int getCustomViewLayoutId() {
		return R.layout.dialog_turn_new_task;
	}
}
