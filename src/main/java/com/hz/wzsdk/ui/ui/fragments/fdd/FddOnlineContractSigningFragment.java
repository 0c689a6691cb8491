/*
 * Runs a form where a signer enters a name and phone number, requests an SMS code and then asks
 * for a signing link, which is opened in an external viewer. Text watchers on every field call
 * checkStatus to restyle the submit button, and the phone watcher also restyles the send-code
 * button depending on whether the countdown has disabled it. Both buttons validate the input again
 * on click, show a loading state and call the injected presenter. The presenter answers through
 * the SignView callbacks, each of which hides the loading state first. A successful code request
 * starts a 60-second countdown that keeps the send button disabled until onFinish re-enables it.
 */
package com.hz.wzsdk.ui.ui.fragments.fdd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.RegexUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fdd.FddSignUrlBean;
import com.hz.wzsdk.ui.ui.dialog.FddSigningTwoBtnDialog;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.SignView;
import com.lanmelor.SmsPresenter;

/**
 * Acts as the SignView for the presenter, so getSmsCodeSuccess, getSmsCodeFail, fddSignUrl and
 * fddSignUrlFail are the return paths of the two requests made from the click handlers.
 */
public class FddOnlineContractSigningFragment extends BaseCoreFragment implements SignView {
    /**
     * Never assigned in this class, yet both click handlers and startTimer dereference it, so it
     * has to be non-null by the time the user can tap a button.
     */
    @InjectPresenter
    public SmsPresenter presenter;
    private CustomToolBar toolBar;
    private MultipleTextView mtvType;
    private TextView tvCompanyTitle;
    private EditText etCompanyTitle;
    private TextView tvNameTitle;
    private EditText etName;
    private EditText etPhone;
    private EditText etInputSms;
    private TextView tvSendSms;
    private TextView btnGetUrl;
    private CommonDialog loginTipDialog;
    private FrameLayout flAdContainer;
    /**
     * True once the phone field holds at least one character; the SMS-code watcher updates
     * isSmsCodeInput only while this is set.
     */
    private boolean isPhoneCodeInput;
    /**
     * Set when a code is typed while a phone is present, and cleared together with
     * isPhoneCodeInput when the phone field is emptied.
     */
    private boolean isSmsCodeInput;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fdd_online_contract_signing;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        toolBar = findViewById(R.id.tool_bar);
        mtvType = findViewById(R.id.mtv_type);
        tvCompanyTitle = findViewById(R.id.tv_company_title);
        etCompanyTitle = findViewById(R.id.et_company_title);
        tvNameTitle = findViewById(R.id.tv_name_title);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etInputSms = findViewById(R.id.et_input_sms);
        tvSendSms = findViewById(R.id.tv_send_sms);
        btnGetUrl = findViewById(R.id.btn_get_url);
        flAdContainer = findViewById(R.id.fl_ad_container);


        // Fills flAdContainer with a banner as soon as the views are bound. The placement comes
        // from the shared ContentConfig bean, so that bean and its ad-location object must already
        // be loaded or this line throws.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());

    }

    @Override
    public void initListener() {
        super.initListener();
        toolBar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                //contactUs
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        toolBar.setOnBackClickListener((v) -> {
            pop();
        });
        // Edits here re-run checkStatus even though checkStatus never reads the company field; the
        // name watcher below follows the same pattern to keep the submit button's look current.
        etCompanyTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //检查有效性
                checkStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //检查有效性
                checkStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据长度判断
                if (s.length() < 1) {
                    tvSendSms.setBackground(mContext.getResources().getDrawable(com.hz.wzsdk.core.R.drawable.shape_common_button_r22_bg_sms1));
                    tvSendSms.setTextColor(ResUtils.getColor(com.hz.wzsdk.core.R.color.white));
                    isPhoneCodeInput = false;
                    isSmsCodeInput = false;
                } else {
                    isPhoneCodeInput = true;
                    // onTick5 disables the button and onFinish re-enables it, so during a
                    // countdown the sms1 look is kept; otherwise the button gets the active sms2
                    // background.
                    if (!tvSendSms.isEnabled()) {
                        /**获取短信验证码的状态停留在 reacquire的时候根据文字的变化改变颜色和背景*/
                        tvSendSms.setTextColor(ResUtils.getColor(com.hz.wzsdk.core.R.color.white));
                        tvSendSms.setBackground(mContext.getResources().getDrawable(com.hz.wzsdk.core.R.drawable.shape_common_button_r22_bg_sms1));
                    } else {
                        tvSendSms.setTextColor(ResUtils.getColor(com.hz.wzsdk.core.R.color.white));
                        tvSendSms.setBackground(mContext.getResources().getDrawable(com.hz.wzsdk.core.R.drawable.shape_common_button_r22_bg_sms2));
                    }
                    //当已输入验证码时
                    if (etInputSms.getText().toString().length() > 0) {
                        isSmsCodeInput = true;
                    }
                }
                //检查有效性
                checkStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInputSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is tracked only while a phone is present; with an empty phone field it
                // stays false whatever is typed.
                if (isPhoneCodeInput) {
                    //根据长度判断
                    if (s.length() < 1) {
                        isSmsCodeInput = false;
                    } else {
                        isSmsCodeInput = true;
                    }
                }
                //检查有效性
                checkStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fast double taps are dropped, so one tap sends at most one request. Checks run in order:
        // name, non-empty phone, then the isMobileExact format. The first failure shows a toast or
        // queues a dialog and returns without calling the presenter.
        tvSendSms.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // companyName holds the etName text, so the signer name the user typed is what goes
            // with the phone into requestSmsCode.
            String companyName = etName.getText().toString();
            if (TextUtils.isEmpty(companyName)) {
                ToastUtils.toast("请输入签署人姓名");
                return;
            }
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.toast("请输入签署人手机号");
                return;
            }
            // A malformed number goes through DialogQueueManager instead of a toast. The new
            // dialog is stored in loginTipDialog, replacing any earlier reference.
            if (!RegexUtils.isMobileExact(phone)) {
                //wz_dialog_login_phone_error
                loginTipDialog = new CommonDialog(_mActivity, ResUtils.getString(R.string.wz_dialog_login_phone_error), ResUtils.getString(com.hz.wzsdk.core.R.string.wz_dialog_login_phone_error_content), "如有疑问，请联系", com.hz.wzsdk.core.R.drawable.ic_phone_login_fail);
                DialogQueueManager.INSTANCE.addTask((Activity) mContext, loginTipDialog);
                return;
            }
            // The matching hideLoading happens in getSmsCodeSuccess or getSmsCodeFail.
            showLoading();
            //发送验证码
            presenter.requestSmsCode(phone, companyName);
        });
        // checkStatus only changes the button's look, so this handler still blocks incomplete
        // input on its own. It repeats the send-code checks and then also requires a code.
        btnGetUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //检验
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.toast("请输入签署人姓名");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.toast("请输入签署人手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    //wz_dialog_login_phone_error
                    loginTipDialog = new CommonDialog(_mActivity, ResUtils.getString(R.string.wz_dialog_login_phone_error), ResUtils.getString(com.hz.wzsdk.core.R.string.wz_dialog_login_phone_error_content), "如有疑问，请联系", com.hz.wzsdk.core.R.drawable.ic_phone_login_fail);
                    DialogQueueManager.INSTANCE.addTask((Activity) mContext, loginTipDialog);
                    return;
                }
                String smsCode = etInputSms.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.toast("请输入验证码");
                    return;
                }
                showLoading();
                // Answered through fddSignUrl or fddSignUrlFail, and both of them hide the loading
                // state.
                presenter.requestFddSign(name, phone, smsCode);
            }
        });
    }

    /**
     * 检查状态及交互
     */
    private void checkStatus() {
        // Example: name "A", a phone that passes isMobileExact and an empty code. The third check
        // fails and the button keeps the f884_ffb3 background. Typing one code digit reaches
        // setEnabled(true) and the 3b3b_8645 background. Each early return reapplies the inactive
        // background, so clearing any field reverts the look.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            btnGetUrl.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r29_bg_f884_ffb3));
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
            btnGetUrl.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r29_bg_f884_ffb3));
            return;
        }
        if (TextUtils.isEmpty(etInputSms.getText().toString())) {
            btnGetUrl.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r29_bg_f884_ffb3));
            return;
        }
        btnGetUrl.setEnabled(true);
        btnGetUrl.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r29_bg_3b3b_8645));
    }

    @Override
    public void getSmsCodeSuccess() {
        hideLoading();
        // The countdown starts only on this success callback, so a failed request leaves the send
        // button usable.
        startTimer();
    }

    @Override
    public void getSmsCodeFail(String msg) {
        hideLoading();
        ToastUtils.toast(msg);
    }

    @Override
    public void fddSignUrl(FddSignUrlBean fddSignUrlBean) {
        hideLoading();
        // A value of 7 skips the link and shows a one-button completion dialog whose confirm
        // closes both the dialog and this screen. Any other value expects a sign URL.
        if (fddSignUrlBean.getIsSign() == 7) {
            //如果是7  直接提示已签署
            CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity, "签署完成", "检测到您当前手机号已成功签署，本次签署为您进行免签", 0, "我知道了", R.drawable.ic_deregister_success);
            dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    //返回
                    pop();
                }
            });
            DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
        } else {
            // A null or empty URL ends in a toast, and the user stays on the form.
            if (!TextUtils.isEmpty(fddSignUrlBean.getActorSignTaskUrl())) {
                String signUrl = fddSignUrlBean.getActorSignTaskUrl();
                //弹窗提示立即签署还是稍后签署
                FddSigningTwoBtnDialog twoBtnDialog = new FddSigningTwoBtnDialog(_mActivity, "立即签署", signUrl, "放弃", "立即签署");
                twoBtnDialog.show();
                twoBtnDialog.setListener(new FddSigningTwoBtnDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {//放弃
                        twoBtnDialog.dismiss();
                    }

                    // Leaves this screen via pop before handing signUrl to startFdd. signUrl was
                    // captured before the dialog was built, so the shown link and the opened link
                    // are the same value.
                    @Override
                    public void onRightClick() {//立即签署
                        //返回
                        pop();
                        //打开链接
                        startFdd(signUrl);
                    }
                });
            } else {
                ToastUtils.toast("未获取到合同链接");
            }
        }
    }

    @Override
    public void fddSignUrlFail(String msg) {
        hideLoading();
        ToastUtils.toast(msg);
    }

    /**
     * 打开法大大
     *
     * @param signUrl
     */
    private void startFdd(String signUrl) {
        // Builds an ACTION_VIEW intent, so whichever app handles the URL's scheme opens it.
        // FLAG_ACTIVITY_NEW_TASK starts that app in its own task. If no app can handle the URL,
        // startActivity raises ActivityNotFoundException.
        Uri uri = Uri.parse(signUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 启动计时器
     */
    private void startTimer() {
        //倒计时60秒
        presenter.startCountDown(60 * 1000L, new SmsPresenter.CountDownListener() {
            @Override
            public void onTick5(int scends) {
                // Each tick disables the button again and reapplies the sms1 look, which overrides
                // any restyling the phone watcher did in between. The text update is skipped once
                // the host activity is gone or finishing, but the style calls above still run.
                tvSendSms.setEnabled(false);
                tvSendSms.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r22_bg_sms1));
                tvSendSms.setTextColor(ResUtils.getColor(R.color.white));
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The resource is a format string filled with the tick's scends value; for
                // example, 42 is shown inside the countdown label.
                tvSendSms.setText(String.format(ResUtils.getString(R.string.wz_login_sms_sceond), scends));
            }

            @Override
            public void onFinish() {
                //重新获取短信验证码
                tvSendSms.setText(R.string.wz_login_sms_reacquire);
                Drawable drawable1 = ResUtils.getDrawable(R.drawable.shape_common_button_r22_bg_sms2);
                tvSendSms.setTextColor(ResUtils.getColor(R.color.white));
                tvSendSms.setBackground(drawable1);
                tvSendSms.setEnabled(true);
            }
        });
    }

    /**
     * Switches the form to personal signing by hiding the company title and field and relabelling
     * the name and phone inputs with their hints.
     */
    private void updateUi() {
        mtvType.setContentText("个人签署");
        tvCompanyTitle.setVisibility(View.GONE);
        etCompanyTitle.setVisibility(View.GONE);
        tvNameTitle.setText("签署人姓名");
        etName.setHint("请输入签署人姓名");
        etPhone.setHint("请输入签署人手机号");

    }
}
