/*
 * Builds a full-width, bottom-anchored login dialog over an activity where the user enters a phone
 * number and an SMS code. The constructor inflates the layout, then initViews binds the views and
 * starts the user-info and withdrawal-record loads, then setListeners wires the text watchers and
 * click handlers. That order matters because every listener reads the view fields bound by
 * initViews. The text watchers keep two shared flags, smsEnabled and phoneEntered, and doLogin
 * checks phoneEntered first. Sending a code and logging in are validated here but carried out by
 * the caller's OnSmsListener and OnLoginListener, so without them the buttons only validate.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.RegexUtils;
import com.hz.lib.xutil.display.DensityUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.http.danmu.DanMuTaskAndWithdrawBean;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.DanMuView;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.activity.WebViewActivity;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.PrivacyAuthDialog;

public class PhoneLoginDialog {

    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final int TYPE_ONE_INT = 1;
    public static final String TYPE_TWO = "2";

    public final Activity activity;
    /**
     * Holds the constructor's type string; the value "closeBack" makes the dialog non-cancelable
     * and also swallows the back key.
     */
    public String backAction;

    public final BaseDialog loginDialog; // 登录弹框
    public final View dialogView;
    public View.OnClickListener agreementListener;

    public TextView agreementView;
    public TextView privacyView;
    public TextView sendSmsView;
    public EditText phoneInput;
    public EditText smsInput;
    public ImageView loginButton;
    public MultipleTextView devIdView;
    public MultipleTextView onlineServiceView;
    public CheckBox agreeCheckBox;
    public FrameLayout adContainer;
    public FrameLayout adContainer2;
    public OnSmsListener smsListener;

    /**
     * True once the phone field holds at least one character and false when it is emptied; the SMS
     * watcher only updates phoneEntered while this is true.
     */
    public boolean smsEnabled;
    /**
     * Becomes true when both the phone and code fields hold text and false when either is emptied;
     * doLogin returns silently while it is false.
     */
    public boolean phoneEntered;
    public DanMuView danMuView;


    /**
     * Keeps the most recently queued error dialog; each validation failure replaces it with a new
     * instance.
     */
    public CommonDialog tipDialog;
    public OnLoginListener loginListener;

    public PhoneLoginDialog(Activity mContext, String type) {
        this.activity = mContext;
        this.backAction = type;
        this.smsEnabled = false;
        loginDialog = new BaseDialog(activity, R.style.ActionSheetDialogStyle);
        dialogView = View.inflate(activity, R.layout.login_user_full_dialog_layout, null);
        loginDialog.setContentView(dialogView);
        loginDialog.setFullWidthBottom();
        // A null or empty type counts as cancelable; for example, "closeBack" yields false, and
        // any other text yields true.
        loginDialog.setCancelable(TextUtils.isEmpty(type) || !"closeBack".equals(type));
        // Taps outside the dialog never dismiss it, whatever the type.
        loginDialog.setCanceledOnTouchOutside(false);
        loginDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // closes the dialog.
        if ("closeBack".equals(type))
            loginDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        initViews();
        setListeners();
        // Records a throttled login-attempt statistic each time a dialog is constructed.
        DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.TRY_LOGIN.key, "");
    }

    public PhoneLoginDialog setAgreementListener(View.OnClickListener agreementListener) {
        this.agreementListener = agreementListener;
        return this;
    }

    public PhoneLoginDialog setSmsListener(OnSmsListener smsListener) {
        this.smsListener = smsListener;
        return this;
    }

    public PhoneLoginDialog setLoginType(String type) {
        if (!TextUtils.isEmpty(type)) {
            type.equals(TYPE_ZERO);
        }
        return this;
    }

    public PhoneLoginDialog setLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    public TextView getSendSmsView() {
        return sendSmsView;
    }

    public final void setListeners() {
        onlineServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped, so the customer-service page opens only once.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        loginDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onCancel() {
                // A cancel (back key while cancelable, or cancel()) is reported through
                // agreementListener with a null view, so that listener must not rely on its
                // argument.
                if (agreementListener != null) {
                    agreementListener.onClick(null);
                }
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the phone number resets the send button's look and clears both flags,
                // so login is blocked until both fields are filled again.
                if (s.length() < 1) {
                    sendSmsView.setBackground(activity.getResources().getDrawable(R.drawable.shape_common_button_r22_bg_sms1));
                    sendSmsView.setTextColor(ResUtils.getColor(R.color.white));
                    smsEnabled = false;
                    phoneEntered = false;
                } else { //输入手机号，可以发送验证码
                    smsEnabled = true;
                    // The background shows whether sendSmsView is enabled: sms1 when disabled,
                    // sms2 when enabled; the text stays white in both cases.
                    if (!sendSmsView.isEnabled()) {
                        sendSmsView.setTextColor(ResUtils.getColor(R.color.white));
                        sendSmsView.setBackground(activity.getResources().getDrawable(R.drawable.shape_common_button_r22_bg_sms1));
                    } else {
                        sendSmsView.setTextColor(ResUtils.getColor(R.color.white));
                        sendSmsView.setBackground(activity.getResources().getDrawable(R.drawable.shape_common_button_r22_bg_sms2));
                    }
                    // Phone edits can only raise phoneEntered, and only when the code field
                    // already has text; they never lower it here.
                    if (smsInput.getText().toString().length() > 0) {
                        phoneEntered = true;//已输入验证码，当前为可点击状态
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        smsInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Code edits are ignored until the phone field has text; for example, typing a
                // code first leaves phoneEntered false until a phone digit is entered and the code
                // field is edited again.
                if (smsEnabled) {
                    if (s.length() < 1) {
                        phoneEntered = false;
                    } else {
                        phoneEntered = true;
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // Each click goes to a private handler that starts with the same fast-double-click guard.
        sendSmsView.setOnClickListener(this::onSendSmsClick);
        loginButton.setOnClickListener(this::onLoginClick);
        privacyView.setOnClickListener(this::onPrivacyClick);
        agreementView.setOnClickListener(this::onAgreementClick);
    }

    private void onSendSmsClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        String str = phoneInput.getText().toString();
        // An empty phone field makes the send tap do nothing, with no error dialog.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // A number that fails the mobile-number regex queues an error dialog on the activity's
        // dialog queue, and no code is sent.
        if (!RegexUtils.isMobileExact(str)) {
            tipDialog = new CommonDialog(activity, ResUtils.getString(R.string.wz_dialog_login_phone_error), ResUtils.getString(R.string.wz_dialog_login_phone_error_content), "如有疑问，请联系", R.drawable.ic_phone_login_fail);
            DialogQueueManager.INSTANCE.addTask(activity, tipDialog);
            return;
        }
        // The listener gets the raw field text; focus moves to the code field only when a listener
        // exists.
        if (smsListener != null) {
            smsListener.onSendSms(view, str);
            smsInput.requestFocus();
        }
    }

    private void onLoginClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        doLogin(view);
    }

    private void onPrivacyClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.key, DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.loc);
        // Appends the app name as a query parameter with an empty company value; for example, base
        // URL u with app name A opens "u?name=A&company=".
        openWebPage(ContentConfig.mBaseFinalBean.getSimpleWebUrlConstants().getUser_protocol_url() + "?name=" + AppUtils.getAppName() + "&company=");
    }

    private void onAgreementClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.key, DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.loc);
        // Logs the agreement-view statistic, then opens the service-protocol URL unchanged.
        openWebPage(ContentConfig.mBaseFinalBean.getSimpleWebUrlConstants().getService_protocol_url());
    }

    /**
     * The checks run in a fixed order: both-fields flag, agreement checkbox, phone format,
     * non-empty code, and only then the login callback.
     */
    public final void doLogin(View view) {
        if (!phoneEntered) {
            return;
        }
        // If the box is unchecked, a privacy dialog is shown instead; agreeing ticks the box and
        // re-enters doLogin with the same view so the remaining checks still run, while
        // disagreeing dismisses this login dialog.
        if (!agreeCheckBox.isChecked()) {
            PrivacyAuthDialog privacyAuthDialog = new PrivacyAuthDialog(activity);
            privacyAuthDialog.setCallback(new PrivacyAuthDialog.OnAuthCallback() {
                @Override
                public void onAgree() {
                    agreeCheckBox.setChecked(true);
                    doLogin(view);
                }

                @Override
                public void onDisagree() {
                    dismiss();
                }
            });
            privacyAuthDialog.show();
            return;
        }
        String str = phoneInput.getText().toString();
        // An empty or malformed phone number goes to the else branch and queues the same
        // phone-error dialog that the send button uses.
        if (!TextUtils.isEmpty(str) && RegexUtils.isMobileExact(str)) {
            String s = smsInput.getText().toString();
            // An empty code queues a verification-error dialog and the login callback is not
            // called.
            if (TextUtils.isEmpty(s)) {
                tipDialog = new CommonDialog(activity, ResUtils.getString(R.string.wz_dialog_verification_error), ResUtils.getString(R.string.wz_dialog_verification_error_content), "如有疑问，请联系", R.drawable.ic_phone_login_fail);
                DialogQueueManager.INSTANCE.addTask(activity, tipDialog);
                return;
            }
            // The listener gets the raw phone and code strings; the dialog stays open, so closing
            // it is left to the caller.
            if (loginListener != null) {
                loginListener.onLogin(view, str, s);
            }
        } else {
            tipDialog = new CommonDialog(activity, ResUtils.getString(R.string.wz_dialog_login_phone_error), ResUtils.getString(R.string.wz_dialog_login_phone_error_content), "如有疑问，请联系", R.drawable.ic_phone_login_fail);
            DialogQueueManager.INSTANCE.addTask(activity, tipDialog);
        }
    }

    public final void initViews() {
        agreementView = dialogView.findViewById(R.id.ctv_agreement);
        privacyView = dialogView.findViewById(R.id.ctv_privacy);
        phoneInput = dialogView.findViewById(R.id.et_input_phone);
        smsInput = dialogView.findViewById(R.id.et_input_sms);
        adContainer = dialogView.findViewById(R.id.fl_ad_container);
        adContainer2 = dialogView.findViewById(R.id.fl_ad_container2);
        // The span size is in pixels (dip flag false), so 14dp is converted with dip2px first; it
        // covers the whole hint, which is then wrapped in an immutable SpannedString.
        AbsoluteSizeSpan spanAccount = new AbsoluteSizeSpan(DensityUtils.dip2px(14.0F), false);
        SpannableString ssAccount = new SpannableString(activity.getResources().getString(R.string.hzwz_tips_please_input_phone_number));
        ssAccount.setSpan(spanAccount, 0, ssAccount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneInput.setHint(new SpannedString(ssAccount));
        AbsoluteSizeSpan spanSms = new AbsoluteSizeSpan(DensityUtils.dip2px(14.0F), false);
        SpannableString ssSms = new SpannableString(activity.getResources().getString(R.string.hzwz_tips_input_verify_code));
        ssSms.setSpan(spanSms, 0, ssSms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        smsInput.setHint(new SpannedString(ssSms));
        // These views are bound before loadData so that its asynchronous callbacks find danMuView
        // and devIdView set.
        sendSmsView = dialogView.findViewById(R.id.tv_send_sms);
        loginButton = dialogView.findViewById(R.id.btn_phone_login);
        agreeCheckBox = dialogView.findViewById(R.id.cbox_argee);
        danMuView = dialogView.findViewById(R.id.danmu_view);
        devIdView = dialogView.findViewById(R.id.mtv_devId);
        onlineServiceView = dialogView.findViewById(R.id.mtv_onlineService);
        loadData();
    }

    public final void openWebPage(String url) {
        try {
            // Launches the in-app web page with FLAG_ACTIVITY_NEW_TASK; any Throwable from
            // building or starting the intent is swallowed, so a failed launch leaves the dialog
            // unchanged.
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Called at the end of initViews, so both network requests start as soon as the dialog is
     * constructed, before show().
     */
    public final void loadData() {
        loadUserInfo();
        loadWithdrawRecords();
    }




    /**
     * 加载个人信息
     */
    public final void loadUserInfo() {
        DataApi.getInstance().getUserInfo(new DataApi.OnUserInfoCallback() {
            @Override
            public void onUserInfo(MineInfo mineInfo) {
                // A null result leaves the device-id view unchanged; otherwise it shows the device
                // id after a fixed label.
                if (mineInfo != null) {
                    devIdView.setContentText("游客:" + mineInfo.getDevId());
                }
            }

            @Override
            public void onFail(String failMsg) {

            }
        });
    }

    /**
     * 加载任务提现列表
     */
    public final void loadWithdrawRecords() {
        DataApi.getInstance().getTotalWithdraw(new DataApi.TaskAndWithdrawCallback() {
            @Override
            public void onFail(String failMsg) {
                // A failed fetch only shows the failure message as a toast; the danmu view stays
                // empty.
                ToastUtils.toast(failMsg);
            }

            @Override
            public void onSuccess4(DanMuTaskAndWithdrawBean record) {
                // The scrolling records are filled only for a non-null, non-empty list; the
                // display type is set to 1 before the models are passed in.
                if (record != null && record.getRecordList() != null && record.getRecordList().size() > 0) {
                    danMuView.setDanMuType(1);
                    danMuView.setModels(record.getRecordList(), true);
                }

            }
        });
    }
    public void show() {
        // Showing is delegated straight to the BaseDialog built in the constructor.
        if (loginDialog != null) {
            loginDialog.show();
        }
    }

    public void dismiss() {
        // The keyboard is hidden and the real-time info flow is destroyed even when the dialog is
        // not currently showing; only the dismiss call itself depends on isShowing.
        KeyboardUtils.hideSoftInput(activity);
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        QuickManager.INSTANCE.destroyRealTimeInfoFlow();
    }

    /**
     * Called after the phone number passes the empty and mobile-format checks; the caller is
     * responsible for actually sending the code.
     */
    public interface OnSmsListener {
        void onSendSms(View view, String phone);
    }

    /**
     * Called with the validated phone number and a non-empty code once the agreement box is
     * checked.
     */
    public interface OnLoginListener {
        void onLogin(View view, String phone, String code);
    }
}
