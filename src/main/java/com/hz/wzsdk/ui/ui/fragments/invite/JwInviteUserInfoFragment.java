/*
 * Collects a user's name, ID number, phone and, for Alipay or bank, an account number, and submits
 * them through BindUserPresenter to bind a withdrawal channel. The "params" argument picks the
 * channel and wallet type. initView wires the views and ads, and each onSupportVisible calls
 * getData, which sets up the channel's UI and asks the presenter for the current bind info.
 * OnBindUserInfo stores that info in mUserInfoBean and fills, locks or unlocks the fields
 * according to authStatus. The text watchers and checkInfoComplete keep the submit button enabled
 * only while the channel's required fields are non-empty.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.IDCardUtils;
import com.hz.lib.xutil.common.RegexUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.entity.assets.BindUserInfoBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.BindUserPresenter;
import com.lanmelor.BindUserView;
import com.lanmelor.EventBusHelper;
import com.lanmelor.InjectPresenter;

/**
 * 绑定用户提现 信息
 */
public class JwInviteUserInfoFragment extends BaseCoreFragment implements BindUserView {

    /**
     * Channel key taken from the text before the first dash of the "params" argument. The values
     * "Alipay", "Bank" and "Wechat" select the branches in getData, checkInfoComplete and the
     * submit listener; any other value matches none of them.
     */
    private String params;
    /**
     * Second dash-separated segment of the "params" argument, passed unchanged as the last
     * argument of every bindUser call.
     */
    private String walletType;
    private TextView tvWithdrawalSubmit;
    private CheckBox cboxArgee;
    private EditText etName;
    private EditText etIdNumber;
    private EditText etPhone;
    private EditText etBankCard;
    private EditText etAlipayCard;
    private TextView tvServer;
    private MultipleTextView mtvInfo;
    private MultipleTextView mtvInfoTittle;
    private MultipleTextView mtvWay;
    private CustomToolBar ctbWithdrawal;
    private LinearLayout llCheckBox;
    private TextView tvExplain;
    /**
     * Latest bind info delivered to OnBindUserInfo. It stays null until the first non-null
     * response, and checkInfoComplete does nothing while it is null.
     */
    private BindUserInfoBean mUserInfoBean;
    private RelativeLayout rlCard;
    /**
     * Cached copies of the five input fields, refreshed by the text watchers and by
     * checkInfoComplete. The submit listener validates and sends these cached values rather than
     * reading the views directly.
     */
    private String name;
    private String idCard;
    private String phone;
    private String bankNo;
    private String aliPayNo;
    /**
     * Numeric channel code set in getData: 4 for Alipay, 3 for Bank, 1 for Wechat. It is passed to
     * queryBindInfo and bindUser, and reused when bind info is re-queried after the 30-second wait
     * in OnBindUser.
     */
    private int mWithdrawalType;
    private FrameLayout adContainer;
    private TextView tvUserErrorTips;
    private MultipleTextView mtvWithdrawalErrorReason;
    private TextView tvLeftBankCard;

    /**
     * Injected by annotation. Because this fragment implements BindUserView, the presenter's
     * results come back through OnBindUser, OnBindUserFail, OnBindUserInfo and OnBindUserInfoFail.
     */
    @InjectPresenter
    public BindUserPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_user_info;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The argument is read as "<channel>-<walletType>": split[0] becomes params and split[1]
        // becomes walletType, so the code reads a segment after the first dash.
        String fragment = getSupportArguments().getString("params");
        if (fragment!=null) {
            String[] split = fragment.split("-");
            params = split[0];
            walletType = split[1];
            // Records a page-show statistic keyed to the selected channel.
            if ("Alipay".equals(params)) {
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.alipay_personal_information_show.key, DelayPutStatHelper.DelayPutStatMnum.alipay_personal_information_show.loc, true);
            } else if ("Bank".equals(params)) {
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.bank_cards_personal_information_show.key, DelayPutStatHelper.DelayPutStatMnum.bank_cards_personal_information_show.loc, true);
            } else if ("Wechat".equals(params)) {
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.weixin_personal_information_show.key, DelayPutStatHelper.DelayPutStatMnum.weixin_personal_information_show.loc, true);
            }
        }
        etName = (EditText) findViewById(R.id.et_name);
        etIdNumber = (EditText) findViewById(R.id.et_id_number);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvLeftBankCard = (TextView) findViewById(R.id.tv_left_bank_card);
        etBankCard = (EditText) findViewById(R.id.et_bank_card);
        tvWithdrawalSubmit = (TextView) findViewById(R.id.tv_withdrawal_submit);
        tvServer = (TextView) findViewById(R.id.tv_server);
        mtvInfo = (MultipleTextView) findViewById(R.id.mtv_info);
        mtvWay = (MultipleTextView) findViewById(R.id.mtv_way);
        mtvInfoTittle = (MultipleTextView) findViewById(R.id.mtv_info_tittle);
        cboxArgee = (CheckBox) findViewById(R.id.cbox_argee);
        ctbWithdrawal = (CustomToolBar) findViewById(R.id.ctb_withdrawal);
        llCheckBox = (LinearLayout) findViewById(R.id.ll_check_box);
        tvExplain = (TextView) findViewById(R.id.tv_explain);
        etAlipayCard = (EditText) findViewById(R.id.et_alipay_card);
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        // Bottom banner container; the field itself is declared below onSupportVisible.
        flAdBannerContainer = (FrameLayout) findViewById(R.id.fl_ad_banner_container);
        rlCard = (RelativeLayout) findViewById(R.id.rl_card);
        tvUserErrorTips = (TextView) findViewById(R.id.tv_user_error_tips);
        mtvWithdrawalErrorReason = (MultipleTextView) findViewById(R.id.mtv_withdrawal_error_reason);

        // Both ad slots take their location ids from ContentConfig.mBaseFinalBean's ad location
        // settings: a feed ad at the top and a banner at the bottom.
        AdManager.getInstance().showFeedAd(_mActivity, adContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());//展示顶部信息流广告
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());//展示底部Banner广告
    }

    @Override
    public void onSupportVisible(boolean visible) {
        super.onSupportVisible(visible);
        // Runs every time the fragment becomes visible, so returning to the page re-queries the
        // bind state. The loading indicator is hidden again in OnBindUserInfo or
        // OnBindUserInfoFail.
        showLoading();
        getData();
    }

    private FrameLayout flAdBannerContainer;

    @Override
    public void initListener() {

        super.initListener();

        // What a tap does depends on the button's current text, which OnBindUserInfo and the
        // "修改资料" branch below set.
        tvWithdrawalSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // The phone and ID checks run before the button text is examined, so they apply to
                // both the "提交" and the "修改资料" paths.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.toast(R.string.wz_login_entry_right_phone_number);
                    return;
                }
                if (!IDCardUtils.validateCard(idCard)) {
                    ToastUtils.toast("身份证号码输入错误，请检查");
                    return;
                }

                if (TextUtils.equals("提交", tvWithdrawalSubmit.getText())) {
                    // authStatus 0 means not yet bound. In that case, submitting needs the consent
                    // checkbox; if it is unchecked, a dialog asks for consent first.
                    if (mUserInfoBean.getAuthStatus() == 0) {
                        if (cboxArgee.isChecked()) {
                            if ("Alipay".equals(params)) {
                                mPresenter.bindUser(mWithdrawalType, name, idCard, phone, aliPayNo, walletType);
                            } else if ("Bank".equals(params)) {
                                mPresenter.bindUser(mWithdrawalType, name, idCard, phone, bankNo, walletType);
                            } else if ("Wechat".equals(params)) {
                                // The Wechat channel sends no account number, so the account
                                // argument is null.
                                mPresenter.bindUser(mWithdrawalType, name, idCard, phone, null,walletType);
                            }
                        } else {
                            // Left button cancels and right button agrees. Agreeing ticks the
                            // checkbox and then sends the same bindUser call as the checked-box
                            // path.
                            final CommonTwoBtnDialog twoBtnDialog = new CommonTwoBtnDialog(_mActivity, "我已阅读并同意授权个人信息", "", 0, "取消", "同意", 0);
                            twoBtnDialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {

                                @Override
                                public void onRightClick() {
                                    cboxArgee.setChecked(true);
                                    twoBtnDialog.dismiss();
                                    if ("Alipay".equals(params)) {
                                        mPresenter.bindUser(mWithdrawalType, name, idCard, phone, aliPayNo, walletType);
                                    } else if ("Bank".equals(params)) {
                                        mPresenter.bindUser(mWithdrawalType, name, idCard, phone, bankNo, walletType);
                                    } else if ("Wechat".equals(params)) {
                                        mPresenter.bindUser(mWithdrawalType, name, idCard, phone, null,walletType);
                                    }
                                }

                                @Override
                                public void onLeftClick() {
                                    twoBtnDialog.dismiss();
                                }
                            });
                            twoBtnDialog.show();

                        }
                    } else {
                        // Reached when authStatus is not 0, for example 3 after a failed
                        // verification, or 2 after "修改资料" has switched the text to "提交". This
                        // re-reads the fields into the cached values before they are sent.
                        checkInfoComplete(mUserInfoBean);
                        if ("Alipay".equals(params)) {
                            mPresenter.bindUser(mWithdrawalType, name, idCard, phone, aliPayNo, walletType);
                        } else if ("Bank".equals(params)) {
                            mPresenter.bindUser(mWithdrawalType, name, idCard, phone, bankNo, walletType);
                        } else if ("Wechat".equals(params)) {
                            mPresenter.bindUser(mWithdrawalType, name, idCard, phone, null,walletType);
                        }
                    }

                } else if (TextUtils.equals("修改资料", tvWithdrawalSubmit.getText())) {
                    // Edit mode unlocks every field and relabels the button to "提交", so the next
                    // tap submits. It then puts the cursor at the end of the name and opens the
                    // keyboard.
                    etName.setEnabled(true);
                    etIdNumber.setEnabled(true);
                    etPhone.setEnabled(true);
                    etBankCard.setEnabled(true);
                    etAlipayCard.setEnabled(true);
                    tvWithdrawalSubmit.setText("提交");
                    etName.requestFocus();
                    etName.setSelection(etName.getText().toString().length());
                    KeyboardUtils.showSoftInput(_mActivity);
                }
            }
        });
        // Each field's watcher works the same way. It copies the field into its cached value,
        // resets the hint when the field is empty and re-evaluates the submit button. Because
        // OnBindUserInfo calls setText on these fields, the watchers also fire when server data is
        // loaded.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    etName.setHint("请输入姓名");
                }
                // Has no effect until the first bind info arrives, because checkInfoComplete
                // returns early on a null bean.
                checkInfoComplete(mUserInfoBean);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Same pattern as the name watcher, for the ID number.
        etIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idCard = etIdNumber.getText().toString();
                if (TextUtils.isEmpty(idCard)) {
                    etIdNumber.setHint("请输入身份证号");
                }
                checkInfoComplete(mUserInfoBean);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same pattern, for the phone number.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    etPhone.setHint("请输入手机号");
                }
                checkInfoComplete(mUserInfoBean);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same pattern, for the bank account; only the Bank channel requires this field.
        etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankNo = etBankCard.getText().toString();
                if (TextUtils.isEmpty(bankNo)) {
                    etBankCard.setHint("请输入银行账号");
                }
                checkInfoComplete(mUserInfoBean);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same pattern, for the Alipay account; only the Alipay channel requires this field.
        etAlipayCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                aliPayNo = etAlipayCard.getText().toString();
                if (TextUtils.isEmpty(aliPayNo)) {
                    etAlipayCard.setHint("请输入支付宝账号");
                }
               checkInfoComplete(mUserInfoBean);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The toolbar back icon pops this fragment.
        ctbWithdrawal.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView imageView) {
                pop();
            }
        });
    }

    /**
     * Re-reads all five fields, not only the one that changed. It enables the submit button when
     * the channel's required fields are all non-empty: name, phone, ID and the matching account
     * for Alipay or Bank, and only the first three for Wechat. For example, on Bank with name,
     * phone and ID filled but the bank field empty, the button stays disabled even if the Alipay
     * field has text. The parameter shadows the field, and every caller passes mUserInfoBean.
     */
    private void checkInfoComplete(BindUserInfoBean mUserInfoBean) {
        if (mUserInfoBean == null) return;
                    name = etName.getText().toString();
                    phone = etPhone.getText().toString();
                    idCard = etIdNumber.getText().toString();
                    bankNo = etBankCard.getText().toString();
                    aliPayNo = etAlipayCard.getText().toString();
                    if ("Alipay".equals(params)) {
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(aliPayNo)) {
                            setBtnWithdrawalUi(false);
                        } else {
                            setBtnWithdrawalUi(true);
                        }
                    } else if ("Bank".equals(params)) {
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(bankNo)) {
                            setBtnWithdrawalUi(false);
                        } else {
                            setBtnWithdrawalUi(true);
                        }
                    } else if ("Wechat".equals(params)) {
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(idCard)) {
                            setBtnWithdrawalUi(false);
                        } else {
                            setBtnWithdrawalUi(true);
                        }
                    }
    }

    /**
     * Sets the channel code, requests bind info and relabels the page for the channel. Alipay and
     * Bank share the account row rlCard and differ only in which account EditText is visible;
     * Wechat hides the row. The query result arrives later through OnBindUserInfo.
     */
    private void getData() {
        if ("Alipay".equals(params)) {
            mWithdrawalType = 4;
            mPresenter.queryBindInfo(4);
            mtvWay.setContentText("仅用于【支付宝】提现");
            mtvInfoTittle.setContentText("支付宝");
            rlCard.setVisibility(View.VISIBLE);
            tvLeftBankCard.setText("支付宝账号");
            mtvInfo.setPrefixText("为实现提现功能，我们需要您授权我们使用您当前【支付宝号】的实名认证信息，包括");
            etBankCard.setVisibility(View.GONE);
            etAlipayCard.setVisibility(View.VISIBLE);
        } else if ("Bank".equals(params)) {
            mWithdrawalType = 3;
            mPresenter.queryBindInfo(3);
            mtvWay.setContentText("仅用于【银行卡】提现");
            mtvInfoTittle.setContentText("银行卡");
            rlCard.setVisibility(View.VISIBLE);
            tvLeftBankCard.setText("银行卡账号");
            mtvInfo.setPrefixText("为实现提现功能，我们需要您授权我们使用您当前【银行账号】的实名认证信息，包括");
            etBankCard.setVisibility(View.VISIBLE);
            etAlipayCard.setVisibility(View.GONE);
        } else if ("Wechat".equals(params)) {
            mWithdrawalType = 1;
            mPresenter.queryBindInfo(1);
            mtvWay.setContentText("仅用于【微信】提现");
            mtvInfoTittle.setContentText("微信");
            rlCard.setVisibility(View.GONE);
            mtvInfo.setPrefixText("为实现提现功能，我们需要您授权我们使用您当前【微信号】的实名认证信息，包括");
        }
    }

    /**
     * Sets the enabled state together with a matching background drawable, one for enabled and
     * another for disabled.
     */
    private void setBtnWithdrawalUi(boolean isEnable) {
        tvWithdrawalSubmit.setEnabled(isEnable);
        if (isEnable) {
            tvWithdrawalSubmit.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r29_bg_3b3b_8645));
        } else {
            tvWithdrawalSubmit.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r29_bg_f884_ffb3));
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the soft keyboard, which the "修改资料" path may have opened.
        KeyboardUtils.hideSoftInput(_mActivity);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    /**
     * 绑定用户结果
     *
     * @param msg
     */
    @Override
    public void OnBindUser(String msg) {
        // For service type "sby", the bind is not treated as final. A progress dialog is shown,
        // and after 30000 ms the bind info is re-queried; OnBindUserInfo then dismisses the dialog
        // and redraws the page from the new status. Any other service type shows msg, posts
        // "updateJwWithdrawal" on the event bus and pops the page.
        if (mUserInfoBean != null && TextUtils.equals("sby", mUserInfoBean.getServiceType())) {
            //等待30秒后重新查询绑定信息
            CustomProgressDialog.show(_mActivity, "提交中");
            // Only onComplete acts; the per-tick callback does nothing.
            RxTimerUtils.get().countdown(30000L, new RxTimerUtils.OnRxCountdown() {
                @Override
                public void doNext(long number) {

                }
                @Override
                public void onComplete() {
                    // 刷新请求绑定是否成功
                    mPresenter.queryBindInfo(mWithdrawalType);
                }
            });

        } else {//其他商户直接提示授权结果
            ToastUtils.toast(msg);
            EventBusHelper.getInstance().post("updateJwWithdrawal");
            pop();
        }
    }

    @Override
    public void OnBindUserFail(String msg, String code) {
        // Only failure code "201" shows the failure dialog; other codes get no feedback here.
        if (TextUtils.equals(code, "201")) {
            new CommonDialog(_mActivity, "修改失败", msg, "", R.drawable.ic_identity_fail).show();
        }
    }

    @Override
    public void OnBindUserInfo(BindUserInfoBean mUserInfoResponse) {
        // Dismisses both the progress dialog from OnBindUser's wait and the loading started in
        // onSupportVisible. A null response leaves the page unchanged.
        CustomProgressDialog.disMissYetDialog();
        hideLoading();
        if (mUserInfoResponse != null) {
            // Assigned before the setText calls below, so the watchers those calls trigger already
            // see a non-null bean in checkInfoComplete.
            mUserInfoBean = mUserInfoResponse;
            // The authorization notice is built from a string resource with the response's app and
            // company names, then rendered as HTML.
            tvServer.setText(Html.fromHtml(getString(R.string.hzwz_text_app_name, mUserInfoResponse.getAppName(), mUserInfoResponse.getCompanyName())));
            // Both error views are hidden first; only statuses 1 and 3 show them again.
            tvUserErrorTips.setVisibility(View.GONE);
            mtvWithdrawalErrorReason.setVisibility(View.GONE);
            // Unbound: the fields are editable and the consent checkbox is cleared, so consent is
            // asked again. The button's enabled state comes from whatever the fields currently
            // hold.
            if (mUserInfoResponse.getAuthStatus() == 0) {//未绑定
                cboxArgee.setChecked(false);
                tvExplain.setTextColor(ResUtils.getColor(R.color.color_ff4968EF));
                etName.setEnabled(true);
                etIdNumber.setEnabled(true);
                etPhone.setEnabled(true);
                etBankCard.setEnabled(true);
                etAlipayCard.setEnabled(true);
                checkInfoComplete(mUserInfoBean);
                tvWithdrawalSubmit.setText("提交");
            } else if (mUserInfoResponse.getAuthStatus() == 1) {//invite被审核中
                etName.setText(mUserInfoResponse.getName());
                etIdNumber.setText(mUserInfoResponse.getIdCard());
                etPhone.setText(mUserInfoResponse.getPhone());
                etBankCard.setText(mUserInfoResponse.getAccount());
                etAlipayCard.setText(mUserInfoResponse.getAccount());
                cboxArgee.setBackgroundResource(R.drawable.ic_bind_info);
                tvExplain.setTextColor(ResUtils.getColor(R.color.ff999999));
                etName.setEnabled(false);
                etIdNumber.setEnabled(false);
                etPhone.setEnabled(false);
                etBankCard.setEnabled(false);
                etAlipayCard.setEnabled(false);
                checkInfoComplete(mUserInfoBean);
                tvUserErrorTips.setVisibility(View.VISIBLE);
                tvUserErrorTips.setText("请5分钟后再发起提现");
                tvWithdrawalSubmit.setText("收款信息认证中");
                setBtnWithdrawalUi(false);
            } else if (mUserInfoResponse.getAuthStatus() == 2) {//invite已实名
                etName.setText(mUserInfoResponse.getName());
                etIdNumber.setText(mUserInfoResponse.getIdCard());
                etPhone.setText(mUserInfoResponse.getPhone());
                etBankCard.setText(mUserInfoResponse.getAccount());
                etAlipayCard.setText(mUserInfoResponse.getAccount());
                cboxArgee.setBackgroundResource(R.drawable.ic_bind_info);
                tvExplain.setTextColor(ResUtils.getColor(R.color.ff999999));
                etName.setEnabled(false);
                etIdNumber.setEnabled(false);
                etPhone.setEnabled(false);
                etBankCard.setEnabled(false);
                etAlipayCard.setEnabled(false);
                tvWithdrawalSubmit.setText("修改资料");
            } else if (mUserInfoResponse.getAuthStatus() == 3) {//invite 实名失败
                etName.setText(mUserInfoResponse.getName());
                etIdNumber.setText(mUserInfoResponse.getIdCard());
                etPhone.setText(mUserInfoResponse.getPhone());
                etBankCard.setText(mUserInfoResponse.getAccount());
                etAlipayCard.setText(mUserInfoResponse.getAccount());
                cboxArgee.setBackgroundResource(R.drawable.ic_bind_info);
                tvExplain.setTextColor(ResUtils.getColor(R.color.ff999999));
                etName.setEnabled(true);
                etIdNumber.setEnabled(true);
                etPhone.setEnabled(true);
                etBankCard.setEnabled(true);
                etAlipayCard.setEnabled(true);
                checkInfoComplete(mUserInfoBean);
                tvWithdrawalSubmit.setText("提交");
                tvUserErrorTips.setVisibility(View.VISIBLE);
                tvUserErrorTips.setText("个人信息错误，请修改后再提交");
                mtvWithdrawalErrorReason.setVisibility(View.VISIBLE);
                mtvWithdrawalErrorReason.setContentText(mUserInfoResponse.getErrorReason());
            }
        }

    }

    /**
     * A failed query clears both loading indicators and shows the server message. The page keeps
     * its previous state.
     */
    @Override
    public void OnBindUserInfoFail(String msg, String code) {
        hideLoading();
        CustomProgressDialog.disMissYetDialog();
        ToastUtils.toast(msg);
    }



}
