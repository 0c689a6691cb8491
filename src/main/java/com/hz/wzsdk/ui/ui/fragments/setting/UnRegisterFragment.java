/*
 * Runs the account deregistration screen: it reads the cached user's phone numbers, loads two ads,
 * and lets the user request an SMS code and submit it through the presenter. Results come back
 * through the view callbacks, which drive a 60-second resend countdown, the error and confirmation
 * dialogs, and, after deregistration, clearing local user state and starting the phone-binding
 * login flow. A second path unbinds the phone after validation and then runs a social login that
 * offers binding a new account. initListener uses view fields that only initView assigns, so
 * initView must run first.
 */
package com.hz.wzsdk.ui.ui.fragments.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.AccountSecurityPresenter;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.LogCallback;
import com.lanmelor.AccountSecurityView;
import com.lanmelor.SocialShareHelper;
import com.lanmelor.UserInfoManager;

import java.util.Map;

/**
 * Settings screen for unbinding the phone and deregistering the account by SMS code. The presenter
 * calls back into the AccountSecurityView methods below with each server result.
 */
public class UnRegisterFragment extends BaseCoreFragment implements AccountSecurityView {


    /**
     * View references are all assigned in initView; each stays null until then.
     */
    private CustomToolBar mToolBar;
    private TextView tvPhone;
    private EditText etInputSms;
    private TextView tvSendSms;
    private MultipleTextView tvSubmit;
    private MultipleTextView mtvContactService;
    private FrameLayout flAdContainer, flAdContainer2;

    /**
     * Full mobile number, used only for display in tvPhone.
     */
    private String mobile;
    /**
     * Masked mobile number; this, not the full number, is what the SMS and deregistration requests
     * send. It stays null if no cached MineInfo existed when initView ran.
     */
    private String mobileDesensitize;
    /**
     * Never assigned in this class; the listeners and callbacks below depend on it being filled
     * through this annotation before any click.
     */
    @InjectPresenter
    private AccountSecurityPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_unregister;
    }

    @Override
    public void initListener() {
        // Every view field touched below must already be set by initView, or these calls fail with
        // a NullPointerException.
        super.initListener();

        mToolBar.setOnBackClickListener(view -> pop());

        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus moves to the code field before the request, so the user can type as soon
                // as the code arrives. The button is not disabled here; only getSmsCodeSuccess
                // locks it, so repeated taps before a reply each send a request.
                etInputSms.requestFocus();
                presenter.sendSmsCode(mobileDesensitize, 4);
            }
        });


        mtvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are dropped, so one tap opens the service
                // screen once.
                if (ClickUtils.isFastDoubleClick(v)) return;

                ContactServiceManager.getInstance().openCustomerService();

            }
        });

        etInputSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String sms = etInputSms.getText().toString();

                // Only an empty input is rejected. Length and content are left to the server,
                // which answers through onUnregisterResult.
                if (TextUtils.isEmpty(sms)) {
                    ToastUtils.toast(R.string.wz_login_entry_sms_code);
                    return;
                }

                // The masked number goes with the code; the server result arrives later in
                // onUnregisterResult.
                presenter.unregisterAccount(sms, mobileDesensitize);

            }
        });

    }

    @Override
    public void initView() {

        mToolBar = findViewById(R.id.tool_bar);
        tvPhone = findViewById(R.id.tv_phone);
        etInputSms = findViewById(R.id.et_input_sms);
        tvSendSms = findViewById(R.id.tv_send_sms);
        tvSubmit = findViewById(R.id.tv_submit);
        mtvContactService = findViewById(R.id.mtv_contact_service);


        flAdContainer = findViewById(R.id.fl_ad_container);
        flAdContainer2 = findViewById(R.id.fl_ad_container2);

        // Reads the cached profile once; a later refresh of user info does not update this screen.
        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();

        if (null != mineInfo) {
            String mobile = mineInfo.getMobile();
            this.mobile = mobile;
            String mobileDesensitize = mineInfo.getMobileDesensitize();
            this.mobileDesensitize = mobileDesensitize;
            tvPhone.setText(mobile);
        }

        // The two containers get different ad kinds: a banner in the top slot and a feed ad in the
        // bottom slot, each keyed by its own location from the shared config.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer,
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
        AdManager.getInstance().showFeedAd(_mActivity, flAdContainer2,
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());

    }

    @Override
    public void initData() {

    }


    @Override
    public void onMineInfoResult(MineInfo mineInfo) {

    }

    /**
     * Shows a static dialog; the server's errMsg is ignored here, so every validation failure
     * shows the same wrong-or-expired-code text.
     */
    @Override
    public void onPhoneValidFail(String errMsg) {

        CommonDialog commonDialog = new CommonDialog(_mActivity, "验证码错误", "请检查正确的验证码重新输入，如验证码过期，请点击重新发送"
                , "", R.drawable.ic_phone_login_fail);
        commonDialog.show();
    }

    @Override
    public void onPhoneValidSuccess() {

        // The left button confirms unbinding and the right one declines; only the left one
        // triggers a request, whose success arrives in unbindSuccess.
        final CommonTwoBtnDialog commonDialog = new CommonTwoBtnDialog(_mActivity, "解除绑定",
                "手机验证已通过，解除后，当前设备上全部星禾产品均解绑，且无法提现", 0, "确定解绑", "暂不解绑",
                R.drawable.ic_unbind);
        commonDialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
            @Override
            public void onLeftClick() {
                presenter.unbindPhone();
            }

            @Override
            public void onRightClick() {
            }
        });


        commonDialog.show();

    }

    @Override
    public void onUnregisterResult(boolean result, String errMsg) {

        // On success the cached user info and the signed-in state are cleared before the dialog
        // appears, so the login that follows signs in again. From then on this fragment holds the
        // only copy of the old mobile fields.
        if (result) {
            UserInfoManager.getInstance().clearUserInfo();
            HZWzLogin.setLoggedIn(false);

            // Both the confirm button and the dismiss callback call startLogin, so leaving the
            // dialog either way leads into the phone-binding flow.
            final CommonOneBtnDialog commonDialog = new CommonOneBtnDialog(_mActivity, "注销申请中",
                    "已申请注销流程，30天后平台将为您清空账号数据，30天内再次登录将终止注销", 0, "我知道了"
                    , R.drawable.ic_apply_withdrawal);
            commonDialog.show();

            commonDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    commonDialog.dismiss();
                    startLogin();
                }
            });

            commonDialog.setDismissCallback(new CommonOneBtnDialog.DismissCallback() {
                @Override
                public void onDismiss() {
                    startLogin();
                }
            });

            return;
        }

        // Unlike onPhoneValidFail, this dialog shows the server's errMsg as its body, with a fixed
        // hint to contact support.
        CommonDialog commonDialog = new CommonDialog(_mActivity, "注销失败",
                errMsg, "如有疑问，请联系", R.drawable.ic_identity_fail);
        commonDialog.show();
    }

    @Override
    public void unbindSuccess() {
        // User info is cleared before the WeChat authorization is removed, so it is already gone
        // even if that step fails or is cancelled.
        UserInfoManager.getInstance().clearUserInfo();

        // Runs a social login with the configured media type; the success dialog only appears in
        // onSuccess, while onFailure shows a retry toast and onStatus and onCancel do nothing,
        // leaving the user on this screen.
        SocialShareHelper.login(_mActivity, ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat(), new LogCallback() {
            @Override
            public void onSuccess(int i, int i1, Map<String, String> map) {

                // The left button opens customer service; the right one starts the new-account
                // binding operation, whose result is only reported by toast.
                final CommonTwoBtnDialog commonDialog = new CommonTwoBtnDialog(_mActivity, "解绑成功",
                        "您已成功解绑微信，可重新绑定新的微信", 0, "联系客服", "绑定新微信",
                        R.drawable.ic_unbind);
                commonDialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                    @Override
                    public void onLeftClick() {
                        ContactServiceManager.getInstance().openCustomerService();
                    }

                    @Override
                    public void onRightClick() {
                        QuickManager quickManager = QuickManager.INSTANCE;
                        quickManager.startWithAndroid(_mActivity, "OPERATE_BIND_WECHAT", "", new QuickManager.QuickActionListener() {
                            @Override
                            public void onSuccess(String key) {

                                ToastUtils.toast("绑定成功");
                            }

                            @Override
                            public void onFail(String key, String message) {

                                // The failure message from the binding operation is shown as
                                // given, with no fallback text.
                                ToastUtils.toast(message);
                            }

                            @Override
                            public void onReward2(boolean reward) {

                            }

                            @Override
                            public void onVideoPlayComplete() {

                            }

                            @Override
                            public void onAdInfo(WzAdInfo rdAd) {

                            }
                        });
                    }
                });


                commonDialog.show();

            }

            @Override
            public void onStatus(int i, int i1) {

            }

            public void onCancel(int i, int i1) {

            }

            @Override
            public void onFailure(int i, int i1, Throwable throwable) {
                ToastUtils.toast("解绑失败，请重试");
            }
        });


    }

    /**
     * Starts the phone-binding operation and, only when it succeeds under the same key, opens the
     * home operation. A failure is ignored, so the user stays wherever the binding flow left them.
     */
    private void startLogin() {

        QuickManager quickManager = QuickManager.INSTANCE;

        quickManager.startWithAndroid(_mActivity, "OPERATE_BIND_PHONE", "",
                new QuickManager.QuickActionListener() {

                    @Override
                    public void onSuccess(String key) {
                        // The key is compared rather than assumed, so a success reported for
                        // another operation does not open home.
                        if ("OPERATE_BIND_PHONE".equals(key))
                            quickManager.startWithAndroid(_mActivity, "JW_HOME");
                    }

                    @Override
                    public void onFail(String key, String message) {

                    }

                    @Override
                    public void onReward2(boolean reward) {

                    }

                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onAdInfo(WzAdInfo rdAd) {

                    }
                });
    }

    @Override
    public void getSmsCodeSuccess() {


        // 60L * 1000L is 60000 ms, so the resend button stays locked for 60 seconds after each
        // successful send request.
        presenter.startCountdown(60L * 1000L, new AccountSecurityPresenter.CountdownListener() {
            @Override
            public void onTick4(int leftSec) {
                // Disabled state, colour and background are reapplied on every tick, so the locked
                // look holds even if something else changes the button between ticks.
                tvSendSms.setEnabled(false);
                tvSendSms.setTextColor(ResUtils.getColor(R.color.white));
                tvSendSms.setBackground(ResUtils.getDrawable(
                        R.drawable.shape_common_button_r22_bg_sms1));
                // Only the text update is skipped while the activity is finishing; e.g. with 45
                // seconds left and the activity alive, the button reads "45s".
                if (!_mActivity.isFinishing()) {
                    tvSendSms.setText(leftSec + "s");
                }
            }

            @Override
            public void onFinish() {
                // Restores the enabled style and the original prompt text, so the user can request
                // a new code.
                tvSendSms.setBackground(ResUtils.getDrawable(
                        R.drawable.shape_common_button_r22_bg_sms2));

                tvSendSms.setTextColor(ResUtils.getColor(R.color.white));
                tvSendSms.setEnabled(true);
                tvSendSms.setText("获取验证码");
            }
        });

    }


}
