/*
 * Lets a signed-in user bind a new phone number: it shows the current number, collects a new
 * number and a six-digit SMS code, and passes them to the injected presenter. Loading starts in
 * onFirstLoadRemoteData, which asks the presenter for account info, and onMineInfoResult stores
 * that info for the later same-number checks. The send-code and modify buttons both go through
 * onClick to sendCode and modify. Each of those validates the input, then shows a loading overlay
 * and calls the presenter. Results come back through the UserInfoCallback methods, which hide the
 * loading views and either start a 60-second resend countdown or show a result dialog.
 */
package com.hz.wzsdk.ui.ui.fragments.setting;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.RegexUtils;
import com.hz.lib.xutil.display.DensityUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.PhoneBindPresenter;
import com.lanmelor.UserInfoCallback;
import com.lanmelor.UserInfoManager;

/**
 * 修改手机号码
 */
public class ModifyPhoneFragment extends BaseCoreFragment implements UserInfoCallback {


    @InjectPresenter
    private PhoneBindPresenter mPresenter;

    private CustomToolBar mCtbBar;
    private MultipleTextView mTvPhone;
    private EditText mEdInputPhone;
    private EditText mEdInputSms;
    private TextView mTvSendSms;
    private TextView mTvModify;
    private FrameLayout flAdContainer;
    private LinearLayout mRlLoading;

    private FrameLayout flAdContainer2;
    private ShapeTextView stvUnregister;

    /**
     * Holds the account info from the last non-null onMineInfoResult and stays null until then.
     * While it is null, modify and sendCode skip the same-number check.
     */
    private MineInfo mineInfo;

    /**
     * 是否输入了手机号
     */
    private boolean isPhoneCodeInput = false;

    /**
     * 是否输入了短信验证号码
     */
    private boolean isSmsCodeInput = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_phone_layout;
    }

    @Override
    public void initView() {
        mRlLoading = findViewById(R.id.rl_loading);
        mCtbBar = findViewById(R.id.ctb_modify_bar);
        mTvPhone = findViewById(R.id.mtv_phone_number);
        mEdInputPhone = findViewById(R.id.et_input_phone);
        mEdInputSms = findViewById(R.id.et_input_sms);
        mTvSendSms = findViewById(R.id.tv_send_sms);
        mTvModify = findViewById(R.id.tv_modify);
        flAdContainer = findViewById(R.id.fl_ad_container);
        stvUnregister = findViewById(R.id.stv_unregister);
        //广告容器2
        flAdContainer2 = findViewById(R.id.fl_ad_container2);

        //主要为了字体大小
        AbsoluteSizeSpan spanText = new AbsoluteSizeSpan(DensityUtils.dip2px(14), false);
        // One AbsoluteSizeSpan of 14dp is spread over the whole hint, so the hint size does not
        // depend on the EditText's text size. dip2px converts the value to pixels, and false marks
        // the size as pixels. The same span object is reused for the code hint below.
        SpannableString spanableInfo = new SpannableString(mContext.getResources().getString(R.string.hzwz_tips_please_input_phone_number));
        spanableInfo.setSpan(spanText, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEdInputPhone.setHint(new SpannedString(spanableInfo));

        SpannableString spanableInfo2 = new SpannableString(mContext.getResources().getString(R.string.hzwz_tips_input_verify_code));
        spanableInfo2.setSpan(spanText, 0, spanableInfo2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEdInputSms.setHint(new SpannedString(spanableInfo2));

        // The top feed ad uses the page-top ad location and the bottom banner uses the page-bottom
        // location. Both are read from the global ContentConfig bean, which must already hold its
        // ad location at this point.
        AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        stvUnregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters repeat taps, so the statistic and the navigation fire
                // once per tap. The statistic is recorded before the UNREGRISTER_PHONE route is
                // launched.
                if (!ClickUtils.isFastDoubleClick(v)) {
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.sign_out_phone_show.key,
                            DelayPutStatHelper.DelayPutStatMnum.sign_out_phone_show.loc, true);
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "UNREGRISTER_PHONE");
                }
            }
        });
        mCtbBar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        mCtbBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView iv) {
                pop();
            }
        });
        mEdInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty number gives the send button the sms1 background, the same one the
                // countdown uses, and clears both input flags.
                if (s.length() < 1) {
                    mTvSendSms.setTextColor(ResUtils.getColor(R.color.white));
                    mTvSendSms.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_button_r22_bg_sms1));
                    isPhoneCodeInput = false;
                    isSmsCodeInput = false;
                } else {
                    // While the countdown keeps the button disabled, typing must not restore the
                    // sms2 background, so the method returns early. onFinish restores that
                    // background when the timer ends.
                    if (!mTvSendSms.isEnabled())
                        return;
                    mTvSendSms.setTextColor(ResUtils.getColor(R.color.white));
                    mTvSendSms.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_button_r22_bg_sms2));
                    isPhoneCodeInput = true;
                    // Emptying the number cleared the code flag, so it is set again here if a code
                    // is still in the code field.
                    if (mEdInputSms.getText().toString().length() > 0) {
                        isSmsCodeInput = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdInputSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code flag follows the code field only while a phone number is present. With
                // an empty number it keeps whatever value it had.
                if (isPhoneCodeInput) {
                    if (s.length() < 1) isSmsCodeInput = false;
                    else isSmsCodeInput = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvModify.setOnClickListener(this);
        mTvSendSms.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both buttons share this handler and are told apart by view id. A tap on send moves focus
        // to the code field even when the validation in sendCode then fails.
        int id = view.getId();
        if (id == R.id.tv_modify) {
            modify();
        }
        if (id == R.id.tv_send_sms) {
            mEdInputSms.requestFocus();
            sendCode();
        }
    }

    @Override
    public void onFirstLoadRemoteData() {
        super.onFirstLoadRemoteData();
        // Shows the full-page loading layout. onMineInfoResult hides it whatever result arrives.
        showLoading(mRlLoading);
        mPresenter.loadMineInfo();
    }

    /**
     * 修改
     */
    private void modify() {
        // The checks run in this order: empty number, number format, empty code, code format, same
        // number. The first failure shows its toast and stops. For example, a valid number with
        // code "12a456" gets the verification-error toast and sends no request.
        if (TextUtils.isEmpty(mEdInputPhone.getText().toString())) {
            ToastUtils.toast(R.string.wz_login_entry_phone_number);
            return;
        }
        if (!RegexUtils.isMobileExact(mEdInputPhone.getText().toString())) {
            ToastUtils.toast(R.string.hzwz_tips_entry_right_phone_number);
            return;
        }
        if (TextUtils.isEmpty(mEdInputSms.getText().toString())) {
            ToastUtils.toast(R.string.hzwz_tips_input_verify_code);
            return;
        }

        // The code must be all digits and exactly six characters long. "123456" passes, while
        // "12345" and "1234567" fail the length test.
        if (!RegexUtils.isNumeric(mEdInputSms.getText().toString()) || (mEdInputSms.getText().toString().length() != 6)) {
            ToastUtils.toast(R.string.wz_dialog_verification_error_content);
            return;
        }
        // Rejects a number equal to the account's getMobileDesensitize value. If account info has
        // not loaded yet, the check is skipped and the request goes ahead.
        if (mineInfo != null && mineInfo.getMobileDesensitize().equals(mEdInputPhone.getText().toString())) {
            ToastUtils.toast("输入的手机号跟当前绑定手机号一致！");
            return;
        }
        // This overlay stays up until onModifyResult hides it.
        showLoading();
        mPresenter.bindNewPhone(mEdInputPhone.getText().toString(),
                mEdInputSms.getText().toString());
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        if (TextUtils.isEmpty(mEdInputPhone.getText().toString())) {
            ToastUtils.toast(R.string.wz_login_entry_phone_number);
            return;
        }
        if (!RegexUtils.isMobileExact(mEdInputPhone.getText().toString())) {
            ToastUtils.toast(R.string.hzwz_tips_entry_right_phone_number);
            return;
        }

        // The same comparison as in modify, so no code is requested for a number equal to the
        // account's current value.
        if (mineInfo != null && mineInfo.getMobileDesensitize().equals(mEdInputPhone.getText().toString())) {
            ToastUtils.toast("输入的手机号跟当前绑定手机号一致！");
            return;
        }
        showLoading();
        // The overlay shown just above stays up until getSmsCodeFail or getSmsCodeSuccess hides
        // it.
        mPresenter.sendSmsCode(mEdInputPhone.getText().toString());
    }


    @Override
    public void getSmsCodeFail(String message) {
        hideLoading();
        ToastUtils.showToast(message, Toast.LENGTH_SHORT, 17);
    }

    @Override
    public void getSmsCodeSuccess() {
        hideLoading();
        // The resend countdown starts only after the send succeeds, so after a failed send the
        // button stays usable for another try.
        startTimer();
    }


    private void startTimer() {
        // 60 * 1000L is 60,000 ms. onTick2 receives the remaining seconds, and the
        // wz_login_sms_sceond format string shows them on the button.
        mPresenter.startCountDown(60 * 1000L, new PhoneBindPresenter.CountDownListener() {
            @Override
            public void onTick2(int second) {
                // Every tick disables the button again and reapplies the sms1 style. Together with
                // the phone watcher's early return, this keeps the button from being restyled
                // during the countdown.
                mTvSendSms.setEnabled(false);
                mTvSendSms.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r22_bg_sms1));
                mTvSendSms.setTextColor(ResUtils.getColor(R.color.white));

                // Once the host activity is gone or finishing, the label update is skipped, but
                // the disabling above still runs.
                if (getActivity() == null || getActivity().isFinishing()) return;
                mTvSendSms.setText(String.format(ResUtils.getString(R.string.wz_login_sms_sceond), second));
            }

            @Override
            public void onFinish() {
                // Restores the reacquire label, the sms2 background and the enabled state. This is
                // the same state the phone watcher gives a non-empty number.
                mTvSendSms.setText(R.string.wz_login_sms_reacquire);
                Drawable previewBg = ResUtils.getDrawable(R.drawable.shape_common_button_r22_bg_sms2);
                mTvSendSms.setTextColor(ResUtils.getColor(R.color.white));
                mTvSendSms.setBackground(previewBg);
                mTvSendSms.setEnabled(true);
            }
        });
    }

    @Override
    public void onMineInfoResult(MineInfo mineInfo) {
        // Clears the page loading layout, the overlay and any error view before the null check. A
        // null result therefore ends the loading state but leaves mineInfo and the phone label
        // unchanged.
        hideLoading(mRlLoading);
        hideLoading();
        hideErrorView();
        if (mineInfo == null) {
            return;
        }
        this.mineInfo = mineInfo;
        mTvPhone.setSuffixText(mineInfo.getMobile());
    }

    @Override
    public void onModifyResult(boolean isSuccess, String msg) {
        hideLoading();
        if (isSuccess) {
            // On success the shared user info is refreshed. The fragment pops only when the dialog
            // is dismissed, so the confirmation is seen first.
            UserInfoManager.getInstance().refreshUserInfo();
            CommonDialog dialog = new CommonDialog(_mActivity, "绑定成功", "该手机号绑定成功", "", R.drawable.ic_deregister_success);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    pop();
                }
            });

        } else {
            // On failure the fragment stays open and shows the server message, so the user can
            // correct the input and retry. The third argument adds a contact line.
            CommonDialog dialog = new CommonDialog(_mActivity, "绑定失败", msg, "如有疑问，请联系", R.drawable.ic_identity_fail);
            dialog.show();
        }
    }


}
