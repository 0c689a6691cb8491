/*
 * Shows a withdrawal result: the amount, an optional fee with its rate, a reason text and a banner
 * ad. The constructor stores the values and blocks cancel and outside touches. initAdViews then
 * reads those fields into the views, so they must be set before it runs. Both ad hooks return
 * true.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.NumberFormatUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdManager;

/**
 * 提现成功提示弹窗
 *
 */
public class WithdrawalSuccessDialog extends AdDialog {

public Activity hostActivity;

public MultipleTextView amountText;

public String amount;
public String fee;
public double feeRate;
public String reason;
public TextView arriveBubble;
public MultipleTextView feeText;
public MultipleTextView feeRateText;
public LinearLayout feeLayout;
public FrameLayout adContainer16;


public WithdrawalSuccessDialog(Activity activity, String amount, String fee, double feeRate, String reason) {
	super(activity);
	hostActivity = activity;
	this.amount = amount;
	this.fee = fee;
	this.feeRate = feeRate;
	this.reason = reason;

	setCanceledOnTouchOutside(false);
	setCancelable(false);
	setGravityWidth(Gravity.CENTER, 0.78);

}

@Override
public boolean canShowAd() {
	return true;
}

@Override
public boolean shouldShowIntervals() {
	return true;
}

@Override
public int getCustomViewLayoutId() {
	return R.layout.dialog_withdrawal_success;
}

@Override
public boolean canDismissOnBack() {
	return true;
}

@Override
public void initAdViews() {
	amountText = findViewById(R.id.mtv_withdrawal_amount);
	// A null amount hides the amount view, but an empty string still shows it.
	if (amount == null) {
		amountText.setVisibility(View.GONE);
	} else {
		amountText.setVisibility(View.VISIBLE);
		amountText.setContentText(amount);
	}
	arriveBubble = findViewById(R.id.tv_arrive_bubble);
	feeText = findViewById(R.id.mtv_withdrawal_fee);
	feeLayout = findViewById(R.id.ll_withdrawal_fee);
	feeRateText = findViewById(R.id.mtv_withdrawal_feeR);
	adContainer16 = findViewById(R.id.fl_ad_container);

	// The fee block is shown only for a non-empty fee that parses above zero, so a non-empty fee
	// must be numeric text or parseFloat throws. Otherwise the bubble and fee views keep the
	// visibility set in the layout.
	if (!TextUtils.isEmpty(fee) && Float.parseFloat(fee) > 0) {
		arriveBubble.setVisibility(View.VISIBLE);
		feeLayout.setVisibility(View.VISIBLE);
		feeText.setContentText(fee);
		if (feeRate > 0) {
			feeRateText.setVisibility(View.VISIBLE);
			// The rate is a fraction turned into a percent: 0.5 becomes 50.0, which is formatted
			// and gets "%" appended. A rate of zero or below hides the rate view instead.
			double rate = feeRate * 100;
			String s = NumberFormatUtils.doubleToString(rate) + "%";
			feeRateText.setContentText(s);
		}
		else{
			feeRateText.setVisibility(View.GONE);
		}
	}
	TextView tvReason = findViewById(R.id.tv_reason);
	tvReason.setText(reason);

	// The banner ID and location come from static config beans, which must already be loaded when
	// the views are built.
	AdManager.getInstance().showBannerAd(hostActivity, adContainer16, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

}

@Override
public void initListeners() {

}

}
