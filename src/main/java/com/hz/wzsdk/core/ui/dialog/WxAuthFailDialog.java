/*
 * Tells the user that WeChat authorization failed and offers two buttons, each forwarding to a
 * caller-set TwoButtonCallback. initAdViews looks up the views, installs a countdown listener and
 * starts a banner ad. initListeners then attaches click handlers to the button fields, so
 * initAdViews must have run first or those fields are still null.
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
 * 微信授权失败弹窗
 *
 */
public class WxAuthFailDialog extends AdDialog {

	public Activity hostActivity;

	public TextView leftButton;
	public TextView rightButton;

	public FrameLayout adContainer;


	public MultipleTextView countDownText;

	public TwoButtonCallback twoBtnCallback;

	public WxAuthFailDialog(Activity activity) {
		super(activity);
		hostActivity = activity;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setGravityWidth(Gravity.CENTER, 0.78);

	}

	@Override
	public int getCustomViewLayoutId() {
		return R.layout.dialog_wx_auth_fail;
	}

	@Override
	public void initAdViews() {
		countDownText = findViewById(R.id.mtv_btn_count_down);
		adContainer = findViewById(R.id.fl_ad_container);
		leftButton = findViewById(R.id.tv_left_btn);
		rightButton = findViewById(R.id.tv_right_btn);

		// While time is above zero, both buttons stay disabled and the remaining value is shown;
		// for example, 3 shows "3". At zero or below, both buttons are enabled and the countdown
		// text is cleared and hidden.
		setOnAdListener(new CountdownListener() {
			@Override
			public void onCountdown(long time) {
				if (time <= 0) {
					leftButton.setEnabled(true);
					rightButton.setEnabled(true);
					countDownText.setVisibility(View.GONE);
					countDownText.setContentText("");
				} else {
					leftButton.setEnabled(false);
					rightButton.setEnabled(false);
					countDownText.setVisibility(View.VISIBLE);
					countDownText.setContentText(time + "");
				}
			}
		});

		AdManager.getInstance().showBannerAd(hostActivity, adContainer, AdConfig.mAdConfigBean.getBannerID2(),ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
	}
	@Override
	public void initListeners() {

		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Fast repeat taps are dropped, and a click does nothing until a callback has been
				// set.
				if (ClickUtils.isFastDoubleClick(view)) {
					return;
				}
				if (twoBtnCallback != null) {
					twoBtnCallback.onLeftClick();
				}
			}
		});

		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ClickUtils.isFastDoubleClick(view)) {
					return;
				}
				if (twoBtnCallback != null) {
					twoBtnCallback.onRightClick();
				}
			}
		});
	}



	/**
	 * The caller implements this to react to the left or right button, passing it through
	 * setTwoBtnCallback. The field is read at click time, so it can be set after the dialog is
	 * shown.
	 */
	public interface TwoButtonCallback {
		void onLeftClick();

		void onRightClick();
	}


	/**
	 * 按钮点击回调
	 */
	public void setTwoBtnCallback(TwoButtonCallback twoBtnCallback) {
		this.twoBtnCallback = twoBtnCallback;
	}

}
