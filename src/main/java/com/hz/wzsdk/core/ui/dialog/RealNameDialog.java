/*
 * Collects a name and ID card number, plus an Alipay account when authType is 2. It checks them
 * locally, then hands them to the injected RealNamePresenter for WeChat or Alipay verification.
 * Results come back through the RealNameView methods: onAuthSuccess informs the callback and
 * closes the dialog, while onAuthFail only informs it, leaving the inputs for another try. In
 * WeChat mode, view setup asks the presenter for stored details, which arrive through
 * fillUserInfo. A banner ad and a countdown on the OK button come from the parent's ad support.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.IDCardUtils;
import com.hz.lib.xutil.common.RegexUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.entity.realname.WxRealNameBean;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;
import com.lanmelor.InjectPresenter;
import com.lanmelor.RealNamePresenter;
import com.lanmelor.RealNameView;

public class RealNameDialog extends AdDialog implements RealNameView, View.OnClickListener, DialogInterface.OnCancelListener,DialogInterface.OnKeyListener{

    @InjectPresenter
    public RealNamePresenter presenter;

    public EditText nameInput;
    public EditText idCardInput;
    public MultipleTextView okButton;
    public TextView titleView;
    // 1: WeChat, 2: Alipay
    public int authType;
    public TextView tipsView;
    public FrameLayout adContainer9;
    public EditText alipayAccountInput;
    public LinearLayout aliAccountLayout;
    public MultipleTextView countDownText;

    public interface RealNameCallback{
        void onSuccess();
        void onFail(String msg);
    }

    public RealNameCallback callback;

    public Activity activity;

    /**
     * The given type is stored as authType. Only 1 and 2 set the title, tips and account row; any
     * other value keeps the layout's own text and makes submit send nothing.
     */
    public RealNameDialog(Activity activity, int type, RealNameCallback callback) {
        super(activity,3000L);
        this.callback = callback;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER,0.78f);
        this.activity = activity;
        this.authType = type;
    }

    /**
     * Hides the keyboard, then validates in two passes. Empty name, ID or (Alipay only) account
     * fail silently, with no toast. Badly formed values show a toast and stop. For example,
     * authType 1 with an empty account field passes, while authType 2 with "abc" as the account
     * reaches the last check and toasts.
     */
    public final void submit(){
        KeyboardUtils.hideSoftInput(activityRef.get());
        String idCard = idCardInput.getText().toString();
        String name = nameInput.getText().toString();
        String alipayAccount = alipayAccountInput.getText().toString();

        if(TextUtils.isEmpty(name)){
            return;
        }
        if(TextUtils.isEmpty(idCard)){
            return;
        }

        if(authType == 2 && TextUtils.isEmpty(alipayAccount)){
            return;
        }

        if(!IDCardUtils.verifyName(name)){
            ToastUtils.toast("姓名输入错误，请检查");
            return;
        }
        if(!IDCardUtils.validateCard(idCard)){
            ToastUtils.toast("身份证号码输入错误，请检查");
            return;
        }
        // An Alipay account is accepted if it is either an exact mobile number or an email
        // address.
        if(authType == 2 &&
                !(RegexUtils.isMobileExact(alipayAccount)||RegexUtils.isEmail(alipayAccount))){
            ToastUtils.toast("支付宝账号输入错误，请检查");
            return;
        }


        // The presenter is used only here and in initAdViews, so it must be injected before either
        // runs.
        if(authType == 1){
            presenter.verifyRealName(idCard,name);
        }else if(authType == 2){
            presenter.verifyAlipay(idCard,name,alipayAccount);
        }


    }

    /**
     * All four hooks return true: ads shown, back-key dismissal, early closing and a close button.
     */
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
    public boolean shouldShowCloseButton() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initAdViews() {
        nameInput = (EditText) findViewById(R.id.et_real_name_auth_name);
        idCardInput = (EditText) findViewById(R.id.et_real_name_auth_idcard);
        alipayAccountInput = (EditText) findViewById(R.id.et_real_name_alipay_account);
        okButton = (MultipleTextView) findViewById(R.id.tv_ok);
        // The dialog itself is the click listener; onClick matches on tv_ok before submitting.
        okButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        adContainer9 = (FrameLayout) findViewById(R.id.fl_ad_container);
        aliAccountLayout = findViewById(R.id.ll_ali_account);
        countDownText = findViewById(R.id.mtv_btn_count_down);
        if(authType == 1){
            titleView.setText("完善微信认证信息");
            tipsView.setText("为了您的账号资产安全，请更新您的微信绑定信息");
            aliAccountLayout.setVisibility(View.GONE);
            // The request is made during view setup; any stored name and ID fill the inputs when
            // fillUserInfo is called.
            presenter.verifyWxRealName();
        }else if(authType == 2){
            titleView.setText("完善支付宝认证信息");
            tipsView.setText("为了您的账号资产安全，请更新您的支付宝绑定信息");
            aliAccountLayout.setVisibility(View.VISIBLE);
        }
        AdManager.getInstance().showBannerAd(activity, adContainer9, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        // At timer 5 the OK button reads " ( 5 )" and the badge shows "5"; at 0 or below the
        // suffix is cleared and the badge hidden. The button is only enabled here, never disabled.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long timer) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束："+timer);

                if(timer<=0){
                    okButton.setEnabled(true);
                    okButton.setSuffixText("");
                    countDownText.setVisibility(View.GONE);
                }else {
                    okButton.setSuffixText(" ( "+timer+" )");
                    countDownText.setContentText(""+timer);
                    countDownText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_real_name;
    }

    /**
     * The callback runs before dismiss, so it sees the dialog still showing.
     */
    @Override
    public void onAuthSuccess() {
        if(this.callback!=null){
            callback.onSuccess();
        }
        dismiss();
    }

    /**
     * No dismiss here, so the user can correct the entries and submit again.
     */
    @Override
    public void onAuthFail(String msg) {
        if(this.callback!=null){
            callback.onFail(msg);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_ok){
            submit();
        }
    }

    /**
     * Skips a null bean, and only non-empty values overwrite a field, so a missing ID leaves any
     * typed text in place.
     */
    @Override
    public void fillUserInfo(WxRealNameBean realNameBean) {
        if(realNameBean!=null){
            if(!TextUtils.isEmpty(realNameBean.getName())){
                nameInput.setText(realNameBean.getName());
            }

            if(!TextUtils.isEmpty(realNameBean.getIdCard())){
                idCardInput.setText(realNameBean.getIdCard());
            }
        }


    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }


    /**
     * Returning false means this listener consumes no key events.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
