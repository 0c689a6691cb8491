/*
 * Shows an SMS-verified dialog that either unbinds a phone (type 1) or unregisters the account
 * (type 2), with a banner ad and a base-class countdown that locks the action buttons. Sending a
 * code and submitting go through the injected AccountSecurityPresenter, and results come back
 * through the AccountSecurityView methods implemented here. For type 1, validatePhone leads to
 * onPhoneValidSuccess, whose confirmation calls unbindPhone. unbindSuccess then clears user info,
 * calls SocialShareHelper.login with the WeChat media type and offers to bind a new account. For
 * type 2, unregisterAccount leads to onUnregisterResult.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AccountSecurityPresenter;
import com.lanmelor.AccountSecurityView;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.LogCallback;
import com.lanmelor.SocialShareHelper;
import com.lanmelor.UserInfoManager;

import java.util.Map;

/**
 * 账户安全注销
 */
public class UnRegisterDialog extends AdDialog implements AccountSecurityView {
	public OnCompleteListener listener;
	public String title;
	public String content;
	public TextView titleView;
	public TextView contentView;
	public TextView phoneText;
	public EditText smsCodeInput;
	public TextView sendSmsButton;
	public MultipleTextView contactService;
	public MultipleTextView submitButton;
	public FrameLayout adContainer27;
	public boolean submitEnabled;
	@InjectPresenter
	public AccountSecurityPresenter presenter;
	public MultipleTextView countDownView;
	public MultipleTextView extraButton;
	public Activity activity;
	public int type; //1 解除绑定   2注销手机
	/**
	 * Passed unchanged to sendSmsCode and, for type 2, to unregisterAccount; this dialog never
	 * reads or changes its contents.
	 */
	public String verifyToken;
	public String submitLabel;
	public String phonePrefix;
	public String phone;

	/**
	 * Only stores the arguments and window settings; initAdViews later copies title, content,
	 * phone, submitLabel and phonePrefix into the views.
	 */
	public UnRegisterDialog(Activity context, String title, String content,
	                        String submitLabel, String phonePrefix, int type,
	                        String phone, String verifyToken,
	                        OnCompleteListener listener
	) {
		super(context);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		// Same centered 0.78 width as the other dialogs, with cancel and outside touch off;
		// canDismissOnBack below still allows the back key.
		setGravityWidth(Gravity.CENTER, 0.78f);
		this.activity = context;
		this.title = title;
		this.submitLabel = submitLabel;
		this.content = content;
		this.phonePrefix = phonePrefix;
		this.type = type;
		this.phone = phone;
		this.verifyToken = verifyToken;
		this.listener = listener;
	}

	@Override
	public boolean canDismissOnBack() {
		return true;
	}

	@Override
	public boolean shouldShowIntervals() {
		return true;
	}

	@Override
	public boolean canCloseEarly() {
		return true;
	}

	@Override
	public boolean canShowAd() {
		return true;
	}

	@Override
	public int getCustomViewLayoutId() {
		return R.layout.dialog_unregister;
	}

	@Override
	public void initAdViews() {
		titleView = findViewById(R.id.tv_title);
		contentView = findViewById(R.id.tv_content);
		phoneText = findViewById(R.id.tv_phone);
		smsCodeInput = findViewById(R.id.et_input_sms);
		sendSmsButton = findViewById(R.id.tv_send_sms);
		submitButton = findViewById(R.id.tv_submit);
		contactService = findViewById(R.id.mtv_contact_service);
		adContainer27 = findViewById(R.id.fl_ad_container);

		titleView.setText(title);
		contentView.setText(content);
		phoneText.setText(phone);
		submitButton.setContentText(submitLabel);
		contactService.setPrefixText(phonePrefix);
		countDownView = findViewById(R.id.mtv_btn_count_down);

		//请求横幅广告
		AdManager.getInstance().showBannerAd(activity, adContainer27,
				AdConfig.mAdConfigBean.getBannerID2(),
				ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

		// Unlike the send-code button, submit and contact service are disabled on every positive
		// tick and enabled only at zero or below, so the user must wait out the countdown before
		// acting.
		setOnAdListener(new AdDialog.CountdownListener() {
			@Override
			public void onCountdown(long millisUntilFinished) {
				if (millisUntilFinished <= 0) {
					contactService.setEnabled(true);
					submitButton.setEnabled(true);
					countDownView.setVisibility(View.GONE);
				} else {
					submitButton.setEnabled(false);
					contactService.setEnabled(false);
					countDownView.setVisibility(View.VISIBLE);
					countDownView.setContentText(millisUntilFinished + "");
				}
			}
		});
	}

	@Override
	public void initListeners() {
		sendSmsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				smsCodeInput.requestFocus();
				// Type 1 passes 3 as the second argument and type 2 passes 4; any other type sends
				// no request. Focus moves to the input either way.
				if (type == 1) { //解除绑定
					presenter.sendSmsCode(verifyToken, 3);
				} else if (type == 2) { //注销
					presenter.sendSmsCode(verifyToken, 4);
				}
			}
		});
		contactService.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fast double tap is ignored, so customer service opens once. The dialog then
				// closes.
				if (ClickUtils.isFastDoubleClick(v)) return;
				ContactServiceManager.getInstance().openCustomerService();
				dismiss();
			}
		});
		smsCodeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				//无处理
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any single character is enough to set submitEnabled; clearing the field resets
				// it.
				if (s.length() < 1) {
					submitEnabled = false;
				} else {
					submitEnabled = true;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				//无处理
			}
		});
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String sms = smsCodeInput.getText().toString();
				// Empty input stops here with a toast, so the presenter never receives an empty
				// code. An unknown type falls through both branches and does nothing.
				if (TextUtils.isEmpty(sms)) {
					ToastUtils.toast(R.string.wz_login_entry_sms_code);
					return;
				}

				if (type == 1) { //解除绑定
					presenter.validatePhone(sms);
				} else if (type == 2) { //注销
					presenter.unregisterAccount(sms, verifyToken);
				}
			}
		});
	}

	@Override
	public void getSmsCodeSuccess() {
		// The countdown starts only from this success callback. The button is disabled and
		// restyled on every tick, then restored with its default label and background in onFinish.
		presenter.startCountdown(60000L, new AccountSecurityPresenter.CountdownListener() {
			@Override
			public void onTick4(int remainder) {
				sendSmsButton.setEnabled(false);
				sendSmsButton.setTextColor(ResUtils.getColor(R.color.white));
				sendSmsButton.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r22_bg_sms1));
				//页面未关闭时才更新倒计时文字
				if (!activity.isFinishing()) {
					sendSmsButton.setText(remainder + "s");
				}
			}

			@Override
			public void onFinish() {
				sendSmsButton.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r22_bg_sms2));
				sendSmsButton.setTextColor(ResUtils.getColor(R.color.white));
				sendSmsButton.setEnabled(true);
				sendSmsButton.setText("获取验证码");
			}
		});
	}

	@Override
	public void onMineInfoResult(MineInfo mineInfo) {
		//无处理
	}

	@Override
	public void onPhoneValidSuccess() { //手机号码校验成功
		// Built only after the code passes validation. onLeftClick goes ahead with unbindPhone,
		// while onRightClick closes this dialog without unbinding.
		CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(activity, "解除绑定",
				"手机验证已通过，解除后，当前设备上全部星趣产品均解绑，且无法提现",
				0,
				"确定解绑", "暂不解绑", R.drawable.ic_unbind);
		dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
			@Override
			public void onRightClick() {
				dismiss();
			}

			@Override
			public void onLeftClick() {
				presenter.unbindPhone();
			}
		});
		dialog.show();
	}

	@Override
	public void onPhoneValidFail(String code) { //手机验证码错误
		// This dialog stays open, so the user can correct the code or request a new one.
		CommonDialog dialog = new CommonDialog(activity, "验证码错误", "请检查正确的验证码重新输入，如验证码过期，请点击重新发送",
				"", R.drawable.ic_phone_login_fail);
		dialog.show();
	}

	@Override
	public void onUnregisterResult(boolean success, String msg) {
		// On success, user info is cleared before the notice appears. The completion listener is
		// attached to the notice's dismissal, so onComplete runs only after the user closes it.
		if (success) {
			UserInfoManager.getInstance().clearUserInfo();
			CommonDialog dialog = new CommonDialog(activity, "注销成功", "该手机号注销成功",
					"", R.drawable.ic_deregister_success);
			dialog.show();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (listener != null) {
						listener.onComplete();
					}
				}
			});
		} else {
			CommonDialog dialog = new CommonDialog(activity, "注销失败", msg,
					"如有疑问，请联系", R.drawable.ic_identity_fail);
			dialog.show();
		}
		// Runs for both outcomes. The result notices were already shown as separate dialogs and
		// stay up after this one closes.
		dismiss();
	}

	@Override
	public void unbindSuccess() {
		// User info is cleared before the WeChat authorization is removed. If that fails, only a toast
		// appears and the info stays cleared.
		UserInfoManager.getInstance().clearUserInfo();
		// Uses activityRef from the base class rather than the activity field. Everything below
		// runs in the login callbacks, after this method has returned.
		SocialShareHelper.login(activityRef.get(),
				ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat(),
				new LogCallback() {
					@Override
					public void onStatus(int platform, int status) {
					}

					@Override
					public void onSuccess(int platform, int action, Map<String, String> data) {
						// This dialog is closed before the follow-up dialog opens. The follow-up
						// then uses only the activity field.
						dismiss();
						CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(activity, "解绑成功",
								"您已成功解绑微信，可重新绑定新的微信",
								0,
								"联系客服", "绑定新微信", R.drawable.ic_unbind);
						dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
							@Override
							public void onRightClick() {
								// Starts the bind-WeChat quick action. Success and failure only
								// show toasts, and the remaining callbacks are empty.
								QuickManager.INSTANCE.startWithAndroid(activity,
										"OPERATE_BIND_WECHAT", "", new QuickManager.QuickActionListener() {
											@Override
											public void onSuccess(String msg) {
												ToastUtils.toast("绑定成功");
											}

											@Override
											public void onAdInfo(WzAdInfo adInfo) {
											}

											@Override
											public void onVideoPlayComplete() {

											}

											@Override
											public void onFail(String title, String msg) {
												ToastUtils.toast(msg);
											}

											@Override
											public void onReward2(boolean isReward2) {

											}
										});
								dismiss();
							}

							@Override
							public void onLeftClick() {
								// Opens customer service and closes this dialog, the same as the
								// contactService button.
								ContactServiceManager.getInstance().openCustomerService();
								dismiss();
							}
						});
						dialog.show();
					}

					@Override
					public void onFailure(int platform, int action, Throwable t) {
						ToastUtils.toast("解绑失败，请重试");
					}

					@Override
					public void onProgress(int platform, int action) {

					}
				});
	}

	/**
	 * Called only after a successful unregistration, when the success notice is dismissed.
	 * Unbinding and failed unregistration never call it.
	 */
	public interface OnCompleteListener {
		void onComplete();
	}

}
