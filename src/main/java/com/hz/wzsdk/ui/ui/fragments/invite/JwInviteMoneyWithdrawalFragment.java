/*
 * Runs the screen for withdrawing invite earnings through one of three payout methods, selected by
 * checkStatus as 1, 3 or 4. getData starts three presenter loads on an IO executor, and their
 * results return through the WithdrawView and MultiFissionMoneyView callbacks; applyWithdrawDetail
 * passes its bean to updateUiData, which stores it as the shared detail and replaces the minimum
 * limits and the fee labels. The amount field's TextWatcher checks each edit against that detail,
 * clamps the text to the available, monthly or daily allowance, and computes the net
 * withdrawAmount; the submit button is re-enabled only once an amount passes. Submitting goes
 * through device bans, a notice dialog and per-method account checks before withdrawal builds the
 * request. The success and failure callbacks queue dialogs, and dismissing them reloads the page.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.NumberFormatUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.ColourTextView;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.RollingMultipleTextView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.BindUserInfoBean;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.IndexNoticeDialog;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;
import com.hz.wzsdk.core.ui.dialog.JwBrushDialog;
import com.hz.wzsdk.core.ui.dialog.WithdrawalSuccessDialog;
import com.hz.wzsdk.core.ui.dialog.WxAuthFailDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.FissionApplyWithdrawBean;
import com.hz.wzsdk.ui.entity.fission.FissionWithdrawRequestBean;
import com.hz.wzsdk.ui.entity.fission.FissionWithdrawResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;
import com.lanmelor.AdManager;
import com.lanmelor.AppExecutors;
import com.lanmelor.BlackUserManager;
import com.lanmelor.BrushManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.DecimalDigitsInputFilter;
import com.lanmelor.DialogHelper;
import com.lanmelor.EventBusHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.InjectPresenter;
import com.lanmelor.MultiFissionMoneyPresenter;
import com.lanmelor.MultiFissionMoneyView;
import com.lanmelor.Task2;
import com.lanmelor.UserInfoManager;
import com.lanmelor.WithdrawPresenter2;
import com.lanmelor.WithdrawView;

import java.math.BigDecimal;

/**
 * Implements both view interfaces so the two injected presenters can report back here. The fields
 * below are rewritten by those callbacks, so any handler may run while mWithdrawDetail or
 * mMineInfo is still null.
 */
public class JwInviteMoneyWithdrawalFragment extends BaseCoreFragment implements WithdrawView, MultiFissionMoneyView {

    private CustomToolBar mToolBar;
    private SwipeRefreshLayout mSwipe;
    private RelativeLayout mBtnWithdrawal;
    private RollingMultipleTextView mRmtvAvailableAmount;
    private ShapeTextView stv_withdrawal_record;
    private LinearLayout mLlWxInfo;
    private ImageView mIvArrow;
    private TextView mCtvWxNick;
    private TextView mCtvWxStatus;
    private TextView mTvTips;
    private FrameLayout flAdContainer;
    private MultipleTextView mTvCheckPending;
    private LinearLayout llAlipay,llWx,llBank;
    private TextView tvWithdrawTips,tvTipsTitle;
    private View ll_withdrawal_tips;
    private EditText et_withdrawal_amount;
    private MultipleTextView mtv_withdrawal_fee;
    private MultipleTextView mtv_withdrawal_amount;
    private MultipleTextView mtv_withdrawal_total;
    private ShapeTextView stv_withdrawal_all;
    private TextView tv_contact_service_1;

    /**
     * Holds the dialog most recently built by showBindDialog. Each call replaces it, and the
     * confirm callback dismisses whichever instance the field holds when it fires.
     */
    private CommonOneBtnDialog bindAccountDialog;
    private BindUserInfoBean mBindUserInfoBean;
    // 提现方式：1 微信，3 银行卡，4 支付宝
    private int checkStatus = 1;
    /**
     * Starting minimum for method 1. updateUiData is the only place that writes the three limits,
     * replacing them with server values, so these defaults apply only until the first detail bean
     * arrives.
     */
    private double WX_MIN_LIMIT = 0.32;
    /**
     * Besides checking amounts, this is the balance the bank tab requires before it lets the user
     * switch to method 3.
     */
    private double BANK_MIN_LIMIT = 100;
    private double ALIPAY_MIN_LIMIT = 0.11;
    /**
     * Net amount after fees. The amount watcher sets it and withdrawal() reads it. It is reset to
     * 0 for empty or unparsable text, but a rejected entry that only gets a toast leaves the value
     * from the last accepted entry in place.
     */
    private double withdrawAmount;
    private MultipleTextView mtvWithdrawalStart;
    /**
     * Last non-null user info passed to updateMineInfo, either from the page-data callback or from
     * a MineInfo event. The bind-row, submit and failure checks read it.
     */
    private MineInfo mMineInfo;
    private ViewGroup mMainView;
    private ImageView ivWithdrawalTips;
    private RelativeLayout rlAlipayBankBind,rlWxBind;
    private LinearLayout llAlipayBankInfo;
    private TextView ctvAlipayBankStatus;
    private TextView ctvAlipayBankNickname;
    /**
     * Latest detail bean stored by updateUiData. Every limit, fee, commission, auth state and
     * bound-account check on this screen reads it. It stays null until the first detail load
     * succeeds.
     */
    private FissionApplyWithdrawBean mWithdrawDetail;
    private LinearLayout llTipsCheck;
    private ImageView ivCheckStatus;
    /**
     * True while the rule text is collapsed to two lines, meaning the next tap on the toggle
     * expands it.
     */
    private boolean checkUp=true;
    /**
     * Creates the fragment with an empty argument bundle. Nothing in this class reads arguments
     * back.
     */
    public static JwInviteMoneyWithdrawalFragment newInstance() {
        Bundle args = new Bundle();
        JwInviteMoneyWithdrawalFragment fragment = new JwInviteMoneyWithdrawalFragment();
        fragment.addSupportArguments(args);
        return fragment;
    }

    /**
     * Both presenters are marked for injection and must be set before getData runs, because
     * getData calls them from a background task.
     */
    @InjectPresenter
    private WithdrawPresenter2 mPresenter;
    @InjectPresenter
    private MultiFissionMoneyPresenter fissionsInviteMyMoneyPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_money_withdrawal;
    }

    /**
     * Nothing is loaded here. The first load starts in onFirstLoadRemoteData.
     */
    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        // Reports the page-show stat through the delayed stat helper, using the key and location
        // of the invite_money_page_show entry and passing true.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_money_page_show.key,
                DelayPutStatHelper.DelayPutStatMnum.invite_money_page_show.loc,true);
        mMainView = findViewById(R.id.main_view);

        mToolBar = findViewById(R.id.ctb_withdrawal);
        mSwipe = findViewById(R.id.srl_withdrawal);
        mBtnWithdrawal = findViewById(R.id.btn_withdrawal);
        mRmtvAvailableAmount = findViewById(R.id.ctv_available_amount);
         stv_withdrawal_record = findViewById(R.id.stv_withdrawal_record);
        mRmtvAvailableAmount.setNumberIndex(1);
        mRmtvAvailableAmount.setUnit(2);
        mLlWxInfo = findViewById(R.id.ll_wx_info);
        mIvArrow = findViewById(R.id.iv_arrow);
        mCtvWxNick = findViewById(R.id.ctv_wx_nickname);
        mCtvWxStatus = findViewById(R.id.ctv_wx_status);
        mTvTips = findViewById(R.id.tv_tips);
        flAdContainer = findViewById(R.id.fl_ad_container);
        mTvCheckPending = findViewById(R.id.mtv_check_pending);
        llWx = findViewById(R.id.ll_wx);
        llBank = findViewById(R.id.ll_bank);
        llAlipay = findViewById(R.id.ll_alipay);
        tvWithdrawTips = findViewById(R.id.tv_withdraw_tips);
        ll_withdrawal_tips = findViewById(R.id.ll_withdrawal_tips);
        et_withdrawal_amount = findViewById(R.id.et_withdrawal_amount);
        mtv_withdrawal_fee = findViewById(R.id.mtv_withdrawal_fee);
        mtv_withdrawal_amount = findViewById(R.id.mtv_withdrawal_amount);
        mtv_withdrawal_total = findViewById(R.id.mtv_withdrawal_total);
        stv_withdrawal_all = findViewById(R.id.stv_withdrawal_all);
        mtvWithdrawalStart = findViewById(R.id.mtv_withdrawal_start);
        tv_contact_service_1 = findViewById(R.id.tv_contact_service_1);
        // Typed text passes through the decimal-digits filter built with 7 and 2 before the
        // TextWatcher below sees it.
        et_withdrawal_amount.setFilters(DecimalDigitsInputFilter.getFilters(new DecimalDigitsInputFilter(7, 2)));
        ColourTextView ctv_wd_record = findViewById(R.id.ctb_wd_record);
        // Bold is drawn through the paint's fake-bold flag rather than a bold typeface.
        ctv_wd_record.getPaint().setFakeBoldText(true);
        // Loads a banner into the bottom container, using the page-bottom ad location from the
        // global content config.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());

        // Withdrawal needs a logged-in member with a mobile number. Without one the view setup
        // still completes, but a login dialog appears whose button starts phone binding; a
        // successful bind reloads the page.
        MineInfo info = UserInfoManager.getInstance().getMineInfo();
        if (info == null || TextUtils.isEmpty(info.getMobile())) {
            CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                    "登录提醒",
                    "请登录会员后再申请提现",
                    0,
                    "登录会员",
                    R.drawable.ic_dev_sim_remind);
            confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    bindPhone();
                }
            });
            confirmDialog.show();
        }
        ivWithdrawalTips=findViewById(R.id.iv_withdrawal_tips);
        rlAlipayBankBind=findViewById(R.id.rl_alipay_bank_bind);
        rlWxBind=findViewById(R.id.rl_wx_bind);
        ctvAlipayBankStatus=findViewById(R.id.ctv_alipay_bank_status);
        ctvAlipayBankNickname=findViewById(R.id.ctv_alipay_bank_nickname);
        llAlipayBankInfo=findViewById(R.id.ll_alipay_bank_info);
        llTipsCheck=findViewById(R.id.ll_tips_check);
        tvTipsTitle=findViewById(R.id.tv_tips_title);
        ivCheckStatus=findViewById(R.id.iv_check_status);
    }

    /**
     * Starts the OPERATE_BIND_PHONE quick action. Only success is handled, by reloading all page
     * data; failure and the ad and video callbacks are ignored.
     */
    private void bindPhone() {
        QuickManager.INSTANCE.startWithAndroid(mContext, "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
            @Override
            public void onSuccess(String res) {
                getData();
            }

            @Override
            public void onReward2(boolean success) {

            }

            @Override
            public void onAdInfo(WzAdInfo adInfo) {

            }

            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Runs three presenter calls inside one task on the single IO executor, so they start in this
     * order but their results arrive later through the view callbacks, not as return values. The
     * false given to loadApplyWithdrawDetail is the flag that, once it reaches updateUiData, makes
     * it clear the amount field.
     */
    private void getData() {
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... objects) {
                fissionsInviteMyMoneyPresenter.loadMultiFissionMoney();
                mPresenter.reload();
                mPresenter.loadApplyWithdrawDetail(false);
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        // Opens the withdrawal record screen. The fast-double-click guard stops a quick second tap
        // from opening it twice.
        stv_withdrawal_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_WITHDRAWAL_RECORD");
            }
        });
        // The toolbar back arrow pops this fragment off the stack instead of finishing the
        // activity.
        mToolBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView imageView) {
                pop();
            }
        });


        // The toolbar's right button opens the same customer-service entry as the contact link
        // further down.
        mToolBar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                ContactServiceManager.getInstance().openCustomerService();
            }
        });

        // Pull-to-refresh reloads everything. The spinner is stopped only in
        // onWithdrawalPageDataResult and onWithdrawalPageError.
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Switches the rule text between unlimited lines and two lines, swapping the label and the
        // arrow icon. checkUp records which state the next tap will produce.
        llTipsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (checkUp){
                    tvTipsTitle.setText("收起");
                    ivCheckStatus.setImageResource(R.drawable.ic_withdrawal_up);
                    mTvTips.setMaxLines(Integer.MAX_VALUE);
                    checkUp=false;
                }else {
                    tvTipsTitle.setText("展开");
                    ivCheckStatus.setImageResource(R.drawable.ic_withdrawal_down);
                    mTvTips.setMaxLines(2);
                    checkUp=true;
                }
            }
        });
        // Switches to method 1. updateMineInfo redraws the bind row, whose arrow depends on the
        // detail's auth flag, and updateUiData reapplies method 1's minimum and fee label. With a
        // null detail that call does nothing, and the panel keeps its previous values.
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    checkStatus = 1;
                    updateMineInfo(mMineInfo);
                    llWx.setBackgroundResource(R.drawable.ic_withdrawal_check);
                    llBank.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
                    llAlipay.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
                    mtvWithdrawalStart.setVisibility(View.VISIBLE);
                    tvWithdrawTips.setText("提现金额24小时内到账，如遇节假日和特殊情况会适当延迟");
                    ll_withdrawal_tips.setVisibility(View.VISIBLE);
                    // Passing false clears the typed amount, so an amount accepted under another
                    // method's limits is not carried over; the watcher then sees empty text and
                    // resets withdrawAmount to 0.
                    updateUiData(mWithdrawDetail, false);
                    rlWxBind.setVisibility(View.VISIBLE);
                    rlAlipayBankBind.setVisibility(View.GONE);
            }
        });
        llBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                    // Bank payout is offered only when the available balance reaches
                    // BANK_MIN_LIMIT; with no detail loaded, the switch is refused. The tip icon
                    // and the start-amount label are hidden here because updateUiData's bank
                    // branch never touches them.
                    if (mWithdrawDetail != null && mWithdrawDetail.getAvailableWithdrawal() >= BANK_MIN_LIMIT) {
                        checkStatus = 3;
                        mtvWithdrawalStart.setVisibility(View.GONE);
                        ivWithdrawalTips.setVisibility(View.GONE);
                        rlWxBind.setVisibility(View.GONE);
                        rlAlipayBankBind.setVisibility(View.VISIBLE);
                        llWx.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
                        llAlipay.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
                        llBank.setBackgroundResource(R.drawable.ic_withdrawal_check);
                        tvWithdrawTips.setText("提现金额24小时内到账，如遇节假日和特殊情况会适当延迟");
                        ll_withdrawal_tips.setVisibility(View.VISIBLE);
                        updateUiData(mWithdrawDetail, false);
                    } else {
                        // The message concatenates the double limit, so a limit of 100 reads as
                        // 100.0 in the dialog.
                        new CommonDialog(_mActivity,
                                "切换失败",
                                "可提现金额超过" + BANK_MIN_LIMIT + "元时才可选择银行卡提现",
                                "如有疑问，请联系",
                                R.drawable.ic_identity_fail).show();
                    }

            }
        });
        // Switches to method 4 without any balance check. updateUiData then sets method 4's
        // minimum, fee label and bound-account row.
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                checkStatus = 4;
                rlWxBind.setVisibility(View.GONE);
                rlAlipayBankBind.setVisibility(View.VISIBLE);
               llWx.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
               llBank.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
                    llAlipay.setBackgroundResource(R.drawable.ic_withdrawal_check);
                    mtvWithdrawalStart.setVisibility(View.VISIBLE);
                    tvWithdrawTips.setText("提现金额24小时内到账，如遇节假日和特殊情况会适当延迟");
                    ll_withdrawal_tips.setVisibility(View.VISIBLE);
                    updateUiData(mWithdrawDetail, false);
            }
        });
        // Shows the detail's per-method value in a popup above the icon, using getWxFee for method
        // 1 and getAliFee for method 4. Method 3 shows nothing here, and the bank tab hides this
        // icon anyway.
        ivWithdrawalTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (mWithdrawDetail != null) {
                    if (checkStatus == 1) {
                        showDescPop(v, String.valueOf(mWithdrawDetail.getWxFee()));
                    } else if (checkStatus == 4) {
                        showDescPop(v, String.valueOf(mWithdrawDetail.getAliFee()));
                    }
                } else {
                    ToastUtils.toast("暂无数据");
                }
            }
        });

        // Makes the field focusable and requests focus, including in touch mode, so that a single
        // tap puts it into editing.
        et_withdrawal_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_withdrawal_amount.setFocusable(true);
                et_withdrawal_amount.setFocusableInTouchMode(true);
                et_withdrawal_amount.requestFocus();
                et_withdrawal_amount.requestFocusFromTouch();
            }
        });

        // Each edit first disables the submit button, and afterTextChanged re-enables it only when
        // the amount fits every limit of the selected method. A setText call inside this watcher
        // re-enters it, so a clamped value is checked again as if it had been typed.
        et_withdrawal_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setBtnWithdrawalUi(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no detail bean there are no limits to check, so the text is left as typed
                // and the button stays disabled.
                if (mWithdrawDetail == null) return;
                String money = s.toString();
                if (!TextUtils.isEmpty(money)) {
                    // Lets partial entries such as 0 or 0. stay untouched while the user types. A
                    // three-character entry like 0.5 is checked normally.
                    if (money.startsWith("0") && money.length() < 3) {
                        return;
                    }
                    // Completes a leading point with a zero, so .5 becomes 0.5 before formatting.
                    // Writing the text back re-enters the watcher, which then checks the new
                    // value.
                    if (money.startsWith(".")) {
                        money = "0" + money;
                        et_withdrawal_amount.setText(NumberFormatUtils.formatDoubleString(money));
                        setEdittextCursorToEnd(et_withdrawal_amount);
                        return;
                    }

                    // Removes redundant leading zeros by parsing and reprinting: 005 parses to 5.0
                    // and is written back through doubleToString, which re-triggers the watcher.
                    if (money.startsWith("00")) {
                        double v = Double.parseDouble(money);
                        et_withdrawal_amount.setText(NumberFormatUtils.doubleToString(v));
                        setEdittextCursorToEnd(et_withdrawal_amount);
                        return;
                    }
                    // Text the parser rejects resets the net amount to 0 and leaves the button
                    // disabled.
                    double ak;
                    try {
                        ak = Double.parseDouble(money);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mtv_withdrawal_amount.setContentText("0");
                        withdrawAmount = 0;
                        return;
                    }
                    // Method 1 checks the minimum first, then the available balance, the monthly
                    // allowance and the daily allowance, in that order. Only an amount that clears
                    // all four gets a net amount and an enabled button.
                    if (checkStatus == 1) {
                        // Below the minimum, the text is kept and a toast names which balance, if
                        // any, is itself under the minimum. Example: with a minimum of 0.32, an
                        // entry of 0.2 and every balance at least 0.32, only the plain minimum
                        // message appears.
                        if (ak < WX_MIN_LIMIT) {
                            if (mWithdrawDetail.getAvailableWithdrawal() >= WX_MIN_LIMIT && mWithdrawDetail.getWechatMonthCanWithdrawal() >= WX_MIN_LIMIT && mWithdrawDetail.getWechatCanWithdrawal() >= WX_MIN_LIMIT) {
                                ToastUtils.toast("最小提现金额" + WX_MIN_LIMIT + "元");
                            } else if (mWithdrawDetail.getAvailableWithdrawal() < WX_MIN_LIMIT) {
                                ToastUtils.toast("最小提现金额" + WX_MIN_LIMIT + "元，您的可提现金额不足");
                            } else if (mWithdrawDetail.getWechatMonthCanWithdrawal() < WX_MIN_LIMIT) {
                                ToastUtils.toast("最小提现金额" + WX_MIN_LIMIT + "元，您的微信本月还可提现金额不足");
                            } else if (mWithdrawDetail.getWechatCanWithdrawal() < WX_MIN_LIMIT) {
                                ToastUtils.toast("最小提现金额" + WX_MIN_LIMIT + "元，您的微信今天还可提现金额不足");
                            }
                        } else {
                            if (ak <= mWithdrawDetail.getAvailableWithdrawal()) {
                                if (ak <= mWithdrawDetail.getWechatMonthCanWithdrawal()) {
                                    if (ak <= mWithdrawDetail.getWechatCanWithdrawal()) {
                                        // Amounts up to the commission value are paid in full;
                                        // above it, only the excess is reduced by the rate.
                                        // Example: ak 10, commission 2 and rate 0.1 give (10 − 2)
                                        // × 0.9 + 2 = 9.2.
                                        if (ak <= mWithdrawDetail.getCommission()) {//扣除佣金后→>佣金范围内免签，佣金范围外按比例扣除
                                            withdrawAmount = ak;
                                        } else {
                                            // ak enters BigDecimal through its string form, so
                                            // 0.35 stays exactly 0.35, while the commission and
                                            // rate enter from their double values. The result is
                                            // converted back to a double.
                                            double subtract = new BigDecimal(
                                                    String.valueOf(ak))
                                                    .subtract(new BigDecimal(mWithdrawDetail.getCommission()))
                                                    .multiply(new BigDecimal(1)
                                                            .subtract(new BigDecimal(mWithdrawDetail.getWechatCommissionRate())))
                                                    .add(new BigDecimal(mWithdrawDetail.getCommission()))
                                                    .doubleValue();
                                            withdrawAmount = subtract;
                                        }
                                        // The net amount shown here is the same withdrawAmount
                                        // that withdrawal() later formats into the request.
                                        mtv_withdrawal_amount.setContentText(NumberFormatUtils.doubleToString(withdrawAmount));
                                        setBtnWithdrawalUi(true);
                                    } else {//今天的可提现金额不足
                                        if (mWithdrawDetail.getWechatCanWithdrawal() >= WX_MIN_LIMIT) {
                                            et_withdrawal_amount.setText(NumberFormatUtils.doubleToString((mWithdrawDetail.getWechatCanWithdrawal())));
                                            setEdittextCursorToEnd(et_withdrawal_amount);
                                            ToastUtils.toast("微信今天还可提现只有" + mWithdrawDetail.getWechatCanWithdrawal() + "元");
                                        } else {
                                            et_withdrawal_amount.setText("");
                                            ToastUtils.toast("最小提现金额" + WX_MIN_LIMIT + "元，您的微信今天还可提现金额不足");
                                        }

                                    }
                                } else {//微信本月还可提现金额不足
                                    // The monthly allowance follows the same rule: clamp to it if
                                    // it meets the minimum, otherwise clear the field.
                                    if (mWithdrawDetail.getWechatMonthCanWithdrawal() >= WX_MIN_LIMIT) {
                                        et_withdrawal_amount.setText(NumberFormatUtils.doubleToString((mWithdrawDetail.getWechatMonthCanWithdrawal())));
                                        setEdittextCursorToEnd(et_withdrawal_amount);
                                        ToastUtils.toast("微信本月还可提现只有" + mWithdrawDetail.getWechatMonthCanWithdrawal() + "元");
                                    } else {
                                        et_withdrawal_amount.setText("");
                                        ToastUtils.toast("最小提现金额" + WX_MIN_LIMIT + "元，您的微信本月还可提现金额不足");
                                    }
                                }
                            } else if (ak > mWithdrawDetail.getWechatMonthCanWithdrawal()) {//微信本月还可提现金额不足
                                if (mWithdrawDetail.getWechatMonthCanWithdrawal() >= WX_MIN_LIMIT) {
                                    et_withdrawal_amount.setText(NumberFormatUtils.doubleToString((mWithdrawDetail.getWechatMonthCanWithdrawal())));
                                    setEdittextCursorToEnd(et_withdrawal_amount);
                                    ToastUtils.toast("微信本月还可提现只有" + mWithdrawDetail.getWechatMonthCanWithdrawal() + "元");
                                } else {
                                    et_withdrawal_amount.setText("");
                                    ToastUtils.toast("最小提现金额" + WX_MIN_LIMIT + "元，您的微信本月还可提现金额不足");
                                }
                            } else if (ak > mWithdrawDetail.getWechatCanWithdrawal()) {//今天的可提现金额不足
                                if (mWithdrawDetail.getWechatCanWithdrawal() >= WX_MIN_LIMIT) {
                                    et_withdrawal_amount.setText(NumberFormatUtils.doubleToString((mWithdrawDetail.getWechatCanWithdrawal())));
                                    setEdittextCursorToEnd(et_withdrawal_amount);
                                    ToastUtils.toast("微信今天还可提现只有" + mWithdrawDetail.getWechatCanWithdrawal() + "元");
                                } else {
                                    et_withdrawal_amount.setText("");
                                    ToastUtils.toast("最小提现金额" + WX_MIN_LIMIT + "元，您的微信今天还可提现金额不足");
                                }
                            } else {//可提现金额不足
                                et_withdrawal_amount.setText(NumberFormatUtils.doubleToString(mWithdrawDetail.getAvailableWithdrawal()));
                                setEdittextCursorToEnd(et_withdrawal_amount);
                                ToastUtils.toast("可提现金额只有" + mWithdrawDetail.getAvailableWithdrawal() + "元");
                            }
                        }
                    } else if (checkStatus == 3) {
                        // Bank input is ignored until it is three characters long, so a
                        // two-character entry like 10 is neither rejected nor accepted, and the
                        // button stays disabled.
                        if (money.length() < 3) return;
                        // Unlike method 1, the bank branch clears the field when the available
                        // balance or the bank daily allowance is itself below the minimum, not
                        // only when the entry is.
                        if (ak < BANK_MIN_LIMIT) {
                            if (mWithdrawDetail.getAvailableWithdrawal() >= BANK_MIN_LIMIT && mWithdrawDetail.getBankCanWithdrawal() >= BANK_MIN_LIMIT) {
                                ToastUtils.toast("最小提现金额" + BANK_MIN_LIMIT + "元");
                            } else if (mWithdrawDetail.getAvailableWithdrawal() < BANK_MIN_LIMIT) {
                                et_withdrawal_amount.setText("");
                                ToastUtils.toast("最小提现金额" + BANK_MIN_LIMIT + "元，您的可提现金额不足");
                            } else {
                                et_withdrawal_amount.setText("");
                                ToastUtils.toast("最小提现金额" + BANK_MIN_LIMIT + "元，您的银行卡今天还可提现金额不足");
                            }
                        } else {
                            if (ak <= mWithdrawDetail.getAvailableWithdrawal()) {
                                if (ak <= mWithdrawDetail.getBankCanWithdrawal()) {
                                    // Bank has no fee-free commission and no monthly check: the
                                    // whole amount is reduced by the private rate. Example: 200 at
                                    // a rate of 0.01 gives 200 × 0.99 = 198.
                                    double subtract = new BigDecimal(String.valueOf(ak))
                                            .multiply(new BigDecimal(1)
                                                    .subtract(new BigDecimal(mWithdrawDetail.getPrivateCommissionRate())))
                                            .doubleValue();
                                    withdrawAmount = subtract;
                                        mtv_withdrawal_amount.setContentText(NumberFormatUtils.doubleToString(withdrawAmount));
                                        setBtnWithdrawalUi(true);
                                } else {//今天的可提现金额不足
                                    if (mWithdrawDetail.getBankCanWithdrawal() >= BANK_MIN_LIMIT) {
                                        et_withdrawal_amount.setText(NumberFormatUtils.doubleToString((mWithdrawDetail.getBankCanWithdrawal())));
                                        setEdittextCursorToEnd(et_withdrawal_amount);
                                        ToastUtils.toast("银行卡今天还可提现只有" + mWithdrawDetail.getBankCanWithdrawal() + "元");
                                    } else {
                                        et_withdrawal_amount.setText("");
                                        ToastUtils.toast("最小提现金额" + BANK_MIN_LIMIT + "元，您的银行卡今天还可提现金额不足");
                                    }

                                }
                            } else if (ak > mWithdrawDetail.getBankCanWithdrawal()) {//今天的可提现金额不足
                                if (mWithdrawDetail.getBankCanWithdrawal() >= BANK_MIN_LIMIT) {
                                    et_withdrawal_amount.setText(NumberFormatUtils.doubleToString((mWithdrawDetail.getBankCanWithdrawal())));
                                    setEdittextCursorToEnd(et_withdrawal_amount);
                                    ToastUtils.toast("银行卡今天还可提现只有" + mWithdrawDetail.getBankCanWithdrawal() + "元");
                                } else {
                                    et_withdrawal_amount.setText("");
                                    ToastUtils.toast("最小提现金额" + BANK_MIN_LIMIT + "元，您的银行卡今天还可提现金额不足");
                                }
                            } else {//可提现金额不足
                                et_withdrawal_amount.setText(NumberFormatUtils.doubleToString(mWithdrawDetail.getAvailableWithdrawal()));
                                setEdittextCursorToEnd(et_withdrawal_amount);
                                ToastUtils.toast("可提现金额只有" + mWithdrawDetail.getAvailableWithdrawal() + "元");
                            }
                        }
                    } else if (checkStatus == 4) {
                        // An exact 0.1 is let through untouched, because the next digit may still
                        // lift it to the minimum. Longer text is checked normally.
                        if (money.length() == 3 && money.startsWith("0.1")) {
                            return;
                        }
                        // Below the minimum, the field is cleared only when the available balance
                        // itself is too low. A low Ali daily allowance gets just a toast and keeps
                        // the text.
                        if (ak < ALIPAY_MIN_LIMIT) {
                            if (mWithdrawDetail.getAvailableWithdrawal() >= ALIPAY_MIN_LIMIT && mWithdrawDetail.getAliCanWithdrawal() >= ALIPAY_MIN_LIMIT) {
                                ToastUtils.toast("最小提现金额" + ALIPAY_MIN_LIMIT + "元");
                            } else if (mWithdrawDetail.getAvailableWithdrawal() < ALIPAY_MIN_LIMIT) {
                                et_withdrawal_amount.setText("");
                                ToastUtils.toast("最小提现金额" + ALIPAY_MIN_LIMIT + "元，您的可提现金额不足");
                            } else {
                                ToastUtils.toast("最小提现金额" + ALIPAY_MIN_LIMIT + "元，您的支付宝今天还可提现金额不足");
                            }
                        } else {
                            if (ak <= mWithdrawDetail.getAvailableWithdrawal()) {
                                if (ak <= mWithdrawDetail.getAliCanWithdrawal()) {
                                    // Same fee-free rule as method 1, using the Ali commission and
                                    // rate. Example: ak 5, commission 1 and rate 0.2 give (5 − 1)
                                    // × 0.8 + 1 = 4.2.
                                    if (ak <= mWithdrawDetail.getAliCommission()) {//扣除佣金后→>佣金范围内免签，佣金范围外按比例扣除
                                        withdrawAmount = ak;
                                    } else {
                                        double subtract = new BigDecimal(
                                                String.valueOf(ak))
                                                .subtract(new BigDecimal(mWithdrawDetail.getAliCommission()))
                                                .multiply(new BigDecimal(1)
                                                        .subtract(new BigDecimal(mWithdrawDetail.getAlipayCommissionRate())))
                                                .add(new BigDecimal(mWithdrawDetail.getAliCommission()))
                                                .doubleValue();
                                        withdrawAmount = subtract;
                                    }
                                        mtv_withdrawal_amount.setContentText(NumberFormatUtils.doubleToString(withdrawAmount));
                                        setBtnWithdrawalUi(true);
                                } else {//支付宝今天的可提现金额不足
                                    if (mWithdrawDetail.getAliCanWithdrawal() >= ALIPAY_MIN_LIMIT) {
                                        et_withdrawal_amount.setText(NumberFormatUtils.doubleToString((mWithdrawDetail.getAliCanWithdrawal())));
                                        setEdittextCursorToEnd(et_withdrawal_amount);
                                        ToastUtils.toast("支付宝今天还可提现只有" + mWithdrawDetail.getAliCanWithdrawal() + "元");
                                    } else {
                                        et_withdrawal_amount.setText("");
                                        ToastUtils.toast("最小提现金额" + ALIPAY_MIN_LIMIT + "元，您的支付宝今天还可提现金额不足");
                                    }

                                }
                            } else if (ak > mWithdrawDetail.getAliCanWithdrawal()) {//支付宝今天的可提现金额不足
                                if (mWithdrawDetail.getAliCanWithdrawal() >= ALIPAY_MIN_LIMIT) {
                                    et_withdrawal_amount.setText(NumberFormatUtils.doubleToString((mWithdrawDetail.getAliCanWithdrawal())));
                                    setEdittextCursorToEnd(et_withdrawal_amount);
                                    ToastUtils.toast("支付宝今天还可提现只有" + mWithdrawDetail.getAliCanWithdrawal() + "元");
                                } else {
                                    et_withdrawal_amount.setText("");
                                    ToastUtils.toast("最小提现金额" + ALIPAY_MIN_LIMIT + "元，您的支付宝今天还可提现金额不足");
                                }
                            } else {//可提现金额不足
                                et_withdrawal_amount.setText(NumberFormatUtils.doubleToString(mWithdrawDetail.getAvailableWithdrawal()));
                                setEdittextCursorToEnd(et_withdrawal_amount);
                                ToastUtils.toast("可提现金额只有" + mWithdrawDetail.getAvailableWithdrawal() + "元");
                            }
                        }
                    }
                } else {
                    mtv_withdrawal_amount.setContentText("0");
                    withdrawAmount = 0;
                }
            }
        });
        // Fills the field with the whole available balance. The watcher then clamps it to the
        // selected method's allowances and computes the net amount.
        stv_withdrawal_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                if (mWithdrawDetail == null) return;
                et_withdrawal_amount.setText(NumberFormatUtils.doubleToString(mWithdrawDetail.getAvailableWithdrawal()));
                setEdittextCursorToEnd(et_withdrawal_amount);
            }
        });

        // setOnClickListener marks a view clickable, so the disabled state from setBtnWithdrawalUi
        // holds only for changes made after this listener is attached. For the selected method,
        // when the detail requires authentication and the auth status is 3, a dialog routes to
        // that method's user-info screen instead of submitting; every other case calls
        // submitWithdrawal.
        mBtnWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                if (checkStatus == 3 && mWithdrawDetail.getBankIsNeedAuth() == 1) {
                    if (mWithdrawDetail.getBankAuthStatus() == 3) {//授权失败重新绑定提现
                        CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                                "校验失败",
                                "收款信息错误，请更改后再重新提现",
                                0,
                                "去更改",
                                R.drawable.ic_identity_fail);
                        confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Bank-2");
                            }
                        });
                        confirmDialog.show();

                    } else {
                        // Writes the button's clickable state to the log buffer just before
                        // submitting.
                        HzLogger.addToBuffer("clickable:" + mBtnWithdrawal.isClickable());
                        submitWithdrawal();
                    }
                } else if (checkStatus == 4 && mWithdrawDetail.getAliIsNeedAuth() == 1) {
                    if (mWithdrawDetail.getAliAuthStatus() == 3) {//授权失败重新绑定提现
                        CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                                "校验失败",
                                "收款信息错误，请更改后再重新提现",
                                0,
                                "去更改",
                                R.drawable.ic_identity_fail);
                        confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Alipay-2");
                            }
                        });
                        confirmDialog.show();

                    } else {
                        HzLogger.addToBuffer("clickable:" + mBtnWithdrawal.isClickable());
                        submitWithdrawal();
                    }
                } else if (checkStatus == 1 && mWithdrawDetail.getWxIsNeedAuth() == 1) {
                    HzLogger.addToBuffer("clickable:" + mBtnWithdrawal.isClickable());
                    if (mWithdrawDetail.getWxAuthStatus() == 3) {//授权失败重新绑定提现
                        CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                                "校验失败",
                                "收款信息错误，请更改后再重新提现",
                                0,
                                "去更改",
                                R.drawable.ic_identity_fail);
                        confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "WeChat-2");
                            }
                        });
                        confirmDialog.show();

                    } else {
                        HzLogger.addToBuffer("clickable:" + mBtnWithdrawal.isClickable());
                        submitWithdrawal();
                    }
                } else {
                    submitWithdrawal();
                }
            }
        });
        // For method 3 or 4 with authentication required, auth statuses 0, 1 and 2 open that
        // method's user-info screen, and status 3 first shows the correction dialog. When no
        // authentication is needed, or for method 1, the tap does nothing.
        llAlipayBankInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                if (checkStatus == 3 && mWithdrawDetail.getBankIsNeedAuth() == 1) {
                    if (mWithdrawDetail.getBankAuthStatus() == 0 || mWithdrawDetail.getBankAuthStatus() == 1 || mWithdrawDetail.getBankAuthStatus() == 2) {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Bank-2");
                    } else if (mWithdrawDetail.getBankAuthStatus() == 3) {//授权失败重新绑定提现
                        CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                                "校验失败",
                                "收款信息错误，请更改后再重新提现",
                                0,
                                "去更改",
                                R.drawable.ic_identity_fail);
                        confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Bank-2");
                            }
                        });
                        confirmDialog.show();
                    }
                } else if (checkStatus == 4 && mWithdrawDetail.getAliIsNeedAuth() == 1) {
                    if (mWithdrawDetail.getAliAuthStatus() == 0 || mWithdrawDetail.getAliAuthStatus() == 1 || mWithdrawDetail.getAliAuthStatus() == 2) {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Alipay-2");
                    } else if (mWithdrawDetail.getAliAuthStatus() == 3) {//授权失败重新绑定提现
                        CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                                "校验失败",
                                "收款信息错误，请更改后再重新提现",
                                0,
                                "去更改",
                                R.drawable.ic_identity_fail);
                        confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Alipay-2");
                            }
                        });
                        confirmDialog.show();
                    }
                }
            }
        });
        tv_contact_service_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                ContactServiceManager.getInstance().openCustomerService();
            }
        });

        // An account whose wxBind is not 1 gets the bind dialog. Otherwise, when authentication is
        // required, statuses 0 to 2 open the user-info screen and status 3 shows the correction
        // dialog.
        mLlWxInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMineInfo != null && mMineInfo.getWxBind() != 1) {
                    //进行提现-绑定微信
                    CommonOneBtnDialog bindAccountDialog = showBindDialog();
                    bindAccountDialog.show();
                } else if (mWithdrawDetail.getWxIsNeedAuth() == 1) {
                    if (mWithdrawDetail.getWxAuthStatus() == 0 || mWithdrawDetail.getWxAuthStatus() == 1 || mWithdrawDetail.getWxAuthStatus() == 2) {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Wechat-2");
                    } else if (mWithdrawDetail.getWxAuthStatus() == 3) {//实名失败重新绑定提现
                        CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                                "校验失败",
                                "收款信息错误，请更改后再重新提现",
                                0,
                                "去更改",
                                R.drawable.ic_identity_fail);
                        confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Wechat-2");
                            }
                        });
                        confirmDialog.show();
                    }
                }

            }
        });

    }

    /**
     * Two device checks stop the flow with a blocking dialog. Otherwise the notice dialog of type
     * 3 is shown; the withdrawal continues from its onCancel callback, while onOk sends the user
     * to JW_HOME instead.
     */
    private void submitWithdrawal() {
        if (BlackUserManager.getInstance().isAdBanned()) {
            new JwBlackDialog(_mActivity, "设备异常，禁止提现").show();
            return;
        }
        if (BrushManager.getInstance().isBanMaWd()) {
            new JwBrushDialog(_mActivity, "设备异常，禁止提现", "").show();
            return;
        }
        DialogApi.getInstance().showIndexNoticeDialog(_mActivity, 3, new IndexNoticeDialog.NoticeCallback() {
            @Override
            public void onCancel() {
                // Each method needs its own account field: method 1 needs a mobile on the mine
                // info, method 3 a bank account number and method 4 an account on the detail bean.
                // When the field is missing, that method's login or binding dialog is shown
                // instead.
                if (checkStatus == 1 && mMineInfo != null && !TextUtils.isEmpty(mMineInfo.getMobile())) {
                    withdrawal(1);
                } else if (checkStatus == 3 && mWithdrawDetail != null && !TextUtils.isEmpty(mWithdrawDetail.getBankAccountNumber())) {
                    withdrawal(3);
                } else if (checkStatus == 4 && mWithdrawDetail != null && !TextUtils.isEmpty(mWithdrawDetail.getAlipayAccount())) {
                    withdrawal(4);
                } else if (checkStatus == 1) {
                    CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                            "登录提醒",
                            "请登录会员后再申请提现",
                            0,
                            "登录会员",
                            R.drawable.ic_dev_sim_remind);
                    confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            confirmDialog.dismiss();
                            bindPhone();
                        }
                    });
                    confirmDialog.show();
                } else if (checkStatus == 3) {
                    CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                            "绑定银行卡",
                            "请绑定银行卡再进行提现！",
                            0,
                            "绑定银行卡",
                            R.drawable.ic_bind_wx);
                    confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            confirmDialog.dismiss();
                            QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Bank-2");
                        }
                    });
                    confirmDialog.show();
                } else if (checkStatus == 4) {
                    CommonOneBtnDialog confirmDialog = new CommonOneBtnDialog(_mActivity,
                            "绑定支付宝",
                            "请绑定支付宝再进行提现！",
                            0,
                            "绑定支付宝",
                            R.drawable.ic_bind_wx);
                    confirmDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            confirmDialog.dismiss();
                            QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Alipay-2");
                        }
                    });
                    confirmDialog.show();
                }


            }

            @Override
            public void onOk() {
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
            }
        });

    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * 提现方式
     *
     * @param type
     */
    private void withdrawal(int type) {
        // The requested amount is read again from the field. If it fails to parse, the exception
        // is printed and that request field is never set. The withdrawn amount takes the watcher's
        // net amount, formatted to two decimals.
        FissionWithdrawRequestBean requestBean = new FissionWithdrawRequestBean();
        try {
            requestBean.setAvailableWithdrawal(Double.parseDouble(et_withdrawal_amount.getText().toString()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        requestBean.setWithdrawnAmount(NumberFormatUtils.formatDouble(String.valueOf(withdrawAmount), 2, 1));
        // Method 3 copies the four bank fields and method 4 copies the name, mobile, identity and
        // account from the detail bean. Method 1 sends only its type.
        if (type == 1) {
            requestBean.setWithdrawType(1);
        } else if (type == 3) {
            requestBean.setWithdrawType(3);
            requestBean.setBankAccount(mWithdrawDetail.getBankAccount());
            requestBean.setBankAccountIdCard(mWithdrawDetail.getBankAccountIdCard());
            requestBean.setBankAccountMobile(mWithdrawDetail.getBankAccountMobile());
            requestBean.setBankAccountNumber(mWithdrawDetail.getBankAccountNumber());
        } else if (type == 4) {
            requestBean.setWithdrawType(4);
            requestBean.setName(mWithdrawDetail.getName());
            requestBean.setMobile(mWithdrawDetail.getMobile());
            requestBean.setIdentity(mWithdrawDetail.getIdentity());
            requestBean.setAlipayAccount(mWithdrawDetail.getAlipayAccount());
        }
        // The loading shown before each request is hidden in withdrawSuccess or withdrawFail.
        // For a WeChat withdrawal with mine info auth status 2, a queued dialog lets the user
        // either continue with this same request or go to WX_REAL_GUIDE.
        if (type == 1 && mMineInfo.getWxAuthStatus() == 2) {
            // mMineInfo is non-null here, because submitWithdrawal calls withdrawal(1) only after
            // checking it. The dialog is added to the dialog queue rather than shown directly.
            WxAuthFailDialog authFailDialog = new WxAuthFailDialog(_mActivity);
            authFailDialog.setTwoBtnCallback(new WxAuthFailDialog.TwoButtonCallback() {
                @Override
                public void onRightClick() {//继续提现
                    authFailDialog.dismiss();
                    showLoading();
                    // Sends the request built above, so its amounts are the ones read when submit
                    // was tapped.
                    mPresenter.applyWithdraw(requestBean);
                }

                @Override
                public void onLeftClick() {//去更改
                    authFailDialog.dismiss();
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "WX_REAL_GUIDE");
                }
            });
            DialogQueueManager.INSTANCE.addTask(_mActivity, authFailDialog);
        } else {
            showLoading();
            mPresenter.applyWithdraw(requestBean);
        }

    }
    /**
     * Builds, stores and returns the bind dialog without showing it; the row click shows it, and
     * withdrawFail queues it. Confirm starts OPERATE_BIND_WECHAT; success shows a bind-success
     * toast and reloads the page, and failure toasts the returned message.
     */
    private CommonOneBtnDialog showBindDialog() {
        bindAccountDialog = new CommonOneBtnDialog(_mActivity,
                "绑定微信",
                "请绑定微信再进行提现！",
                1,
                "绑定微信",
                R.drawable.ic_bind_wx);
        bindAccountDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                bindAccountDialog.dismiss();
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "OPERATE_BIND_WECHAT", "", new QuickManager.QuickActionListener() {
                    @Override
                    public void onSuccess(String res) {
                        ToastUtils.toast(com.hz.wzsdk.core.R.string.hzwz_text_bind_success);
                        getData();
                    }

                    @Override
                    public void onReward2(boolean success) {

                    }

                    @Override
                    public void onAdInfo(WzAdInfo adInfo) {

                    }

                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.toast(msg);
                    }
                });
            }
        });
        return bindAccountDialog;
    }


    /**
     * The layout is inflated with no parent, so measure(0, 0) (unspecified) supplies its size,
     * which is then used to centre it above the icon. Example: an icon at x 100 and width 40 with
     * a 200-wide popup gives x = 100 + (40 − 200) / 2 = 20; an icon top of 500 and a popup height
     * of 98 give y = 500 − 98 − 10 = 392.
     */
    private void showDescPop(View v, String totalAmount) {
        EasyPopup pop = new EasyPopup(_mActivity);
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.layout_free_tax, null);
        MultipleTextView mtv_total_amount = inflate.findViewById(R.id.mtv_total_amount);
        mtv_total_amount.setContentText(totalAmount);
        pop.setContentView(inflate)
                .setHeight(getResources().getDimensionPixelSize(R.dimen.dp_49))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .apply();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        inflate.measure(0, 0);
        //获取到inflate的测量资料
        int width = inflate.getMeasuredWidth();
        int height = inflate.getMeasuredHeight();
        //设置显示的位置。X坐标是 目标控件的X坐标  + 目标控件的宽的一半 - 测量宽的一半
        int x = location[0] + (v.getWidth() - width) / 2;
        int y = location[1] - height - 10;

        //显示
        pop.showAtLocation(v, 0, x, y);
    }

    /**
     * Sets both the click state and the matching background, so the button's look always matches
     * whether it accepts taps.
     */
    private void setBtnWithdrawalUi(boolean isClick) {
        mBtnWithdrawal.setClickable(isClick);
        if (isClick) {
            mBtnWithdrawal.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r29_bg_3b3b_8645));
        } else {
            mBtnWithdrawal.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r29_bg_f884_ffb3));
        }
    }

    /**
     * Moves the cursor after the last character so that further typing appends; empty text is
     * skipped.
     */
    private void setEdittextCursorToEnd(EditText editText) {
        String tempName = editText.getText().toString();
        if (!TextUtils.isEmpty(tempName)) {
            editText.setSelection(tempName.length());
        }
    }



    /**
     * 更新微信绑定信息
     *
     * @param mineInfo 用户信息
     */
    private void updateMineInfo(MineInfo mineInfo) {
        // Null input is ignored and the previous mine info is kept. wxBind 0 shows the unbound
        // labels with the arrow; any other value shows the nickname, with the arrow only when the
        // detail requires authentication.
        if (mineInfo == null) return;
        mMineInfo = mineInfo;
        if (mMineInfo.getWxBind() == 0) {
            mCtvWxStatus.setText("未绑定微信");
            mCtvWxNick.setText("绑定微信");
            mIvArrow.setVisibility(View.VISIBLE);
            mCtvWxNick.setTextColor(ResUtils.getColor(R.color.ff333333));
        } else {
            mCtvWxStatus.setText("微信账号昵称");
            mCtvWxNick.setText(mMineInfo.getNickName());
            if (mWithdrawDetail != null && mWithdrawDetail.getWxIsNeedAuth() == 1) {//实名提现
                mIvArrow.setVisibility(View.VISIBLE);

            } else {
                mIvArrow.setVisibility(View.GONE);
            }
            mCtvWxNick.setTextColor(ResUtils.getColor(R.color.ff333333));
        }
    }

    /**
     * A null bean is ignored and the previous detail is kept. Otherwise the bean becomes the
     * shared detail, the minimums are replaced with its server values, and the panel is redrawn
     * for the current method. isWithDraw true keeps the typed amount; false clears it.
     */
    private void updateUiData(FissionApplyWithdrawBean withdrawalConfigBean, boolean isWithDraw) {
        if (withdrawalConfigBean != null) {
            mWithdrawDetail=withdrawalConfigBean;
            if (!isWithDraw) {
                et_withdrawal_amount.setText("");
            }
            // A zero or negative balance disables the button. A positive balance does not enable
            // it; that is left to the watcher.
            if (mWithdrawDetail.getAvailableWithdrawal() <= 0) {
                setBtnWithdrawalUi(false);
            }

            mtv_withdrawal_total.setContentText(String.valueOf(withdrawalConfigBean.getWithdrawnAmount()));
            // From here on, every minimum check in the watcher, the bank tab and the dialogs uses
            // these server values.
            WX_MIN_LIMIT = withdrawalConfigBean.getMinWithdrawalAmount();
            ALIPAY_MIN_LIMIT = withdrawalConfigBean.getMinAliWithdrawalAmount();
            BANK_MIN_LIMIT = withdrawalConfigBean.getMinBankWithdrawalAmount();
            HzLogger.addToBuffer("提现最低金额：WX_MIN_LIMIT:"+WX_MIN_LIMIT+"===ALIPAY_MIN_LIMIT:"+ALIPAY_MIN_LIMIT+"===BANK_MIN_LIMIT:"+BANK_MIN_LIMIT);
            if (checkStatus == 1) {//微信

                            mtvWithdrawalStart.setContentText(WX_MIN_LIMIT + "");

                            // The rate is shown as a percentage: 0.006 is multiplied by 100 and
                            // passed to doubleToString, then % is appended. The label and tip icon
                            // appear only when the rate is positive and there is no fee-free
                            // commission; otherwise both are hidden.
                            String s = NumberFormatUtils.doubleToString(withdrawalConfigBean.getWechatCommissionRate() * 100) + "%";
                            if (withdrawalConfigBean.getWechatCommissionRate() > 0 && withdrawalConfigBean.getCommission() <= 0) {
                                mtv_withdrawal_fee.setVisibility(View.VISIBLE);
                                ivWithdrawalTips.setVisibility(View.VISIBLE);
                                mtv_withdrawal_fee.setContentText(s);
                            } else {
                                mtv_withdrawal_fee.setVisibility(View.GONE);
                                ivWithdrawalTips.setVisibility(View.GONE);
                            }
                mBtnWithdrawal.setVisibility(View.VISIBLE);
                tv_contact_service_1.setVisibility(View.VISIBLE);
                // Redraws the bind row, because the arrow depends on the auth flag of the detail
                // just stored.
                updateMineInfo(mMineInfo);


            } else if (checkStatus == 3) {//银行卡
                            // The bank fee label appears whenever the private rate is positive,
                            // with its suffix cleared. The start-amount label is not updated in
                            // this branch.
                            String s = NumberFormatUtils.doubleToString(withdrawalConfigBean.getPrivateCommissionRate() * 100) + "%";
                            if (withdrawalConfigBean.getPrivateCommissionRate() > 0) {
                                mtv_withdrawal_fee.setVisibility(View.VISIBLE);
                                mtv_withdrawal_fee.setContentText(s);
                                mtv_withdrawal_fee.setSuffixText("");
                            } else {
                                mtv_withdrawal_fee.setVisibility(View.GONE);
                            }
                if (mWithdrawDetail.getAvailableWithdrawal() <= 0) {
                    setBtnWithdrawalUi(false);
                }
                // The bound bank number is shown exactly as the detail returns it. Without one,
                // the row switches to the bind prompt.
                if (!TextUtils.isEmpty(withdrawalConfigBean.getBankAccountNumber())) {
                    ctvAlipayBankStatus.setText("银行卡账号");
                    ctvAlipayBankNickname.setText(withdrawalConfigBean.getBankAccountNumber());
                } else {
                    ctvAlipayBankStatus.setText("未绑定银行卡");
                    ctvAlipayBankNickname.setText("绑定银行卡");
                }

            } else if (checkStatus == 4) {//支付宝
                            // Method 4 shows its own minimum and applies the same commission rule
                            // as method 1 to decide whether the fee label and tip icon appear.
                            mtvWithdrawalStart.setContentText(ALIPAY_MIN_LIMIT + "");
                            String s = NumberFormatUtils.doubleToString(withdrawalConfigBean.getAlipayCommissionRate() * 100) + "%";
                            if (withdrawalConfigBean.getAlipayCommissionRate() > 0 && withdrawalConfigBean.getAliCommission() <= 0) {
                                mtv_withdrawal_fee.setVisibility(View.VISIBLE);
                                ivWithdrawalTips.setVisibility(View.VISIBLE);
                                mtv_withdrawal_fee.setContentText(s);
                            } else {
                                mtv_withdrawal_fee.setVisibility(View.GONE);
                                ivWithdrawalTips.setVisibility(View.GONE);
                            }
                if (!TextUtils.isEmpty(withdrawalConfigBean.getAlipayAccount())) {
                    ctvAlipayBankStatus.setText("支付宝账号");
                    ctvAlipayBankNickname.setText(withdrawalConfigBean.getAlipayAccount());
                } else {
                    ctvAlipayBankStatus.setText("未绑定支付宝");
                    ctvAlipayBankNickname.setText("绑定支付宝");
                }
            }
        }
    }


    /**
     * Clears both loading indicators, the refresh spinner and the error view, then takes the new
     * mine info. The rule text arrives with backslash-n character pairs, which are turned into
     * real line breaks. An empty rule leaves the tips as they were.
     */
    @Override
    public void onWithdrawalPageDataResult(MineInfo mineInfo, WithdrawalConfigBean withdrawalConfigBean) {
        hideLoading();
        hideLoading(mMainView);
        mSwipe.setRefreshing(false);
        hideErrorView(mMainView);
        updateMineInfo(mineInfo);
        if (!TextUtils.isEmpty(withdrawalConfigBean.getRule())) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(withdrawalConfigBean.getRule().replace("\\n", "\n"));
        }



    }

    /**
     * The first load shows the loading overlay on the main view before calling getData. Later
     * reloads rely on the swipe spinner or show no indicator.
     */
    @Override
    public void onFirstLoadRemoteData() {
        super.onFirstLoadRemoteData();
        showLoading(mMainView);
        getData();
    }

    /**
     * Shows the error view over the main view. The next successful page-data result hides it
     * again.
     */
    @Override
    public void onWithdrawalPageError() {
        hideLoading();
        hideLoading(mMainView);
        mSwipe.setRefreshing(false);
        showErrorView(mMainView);
    }

    /**
     * Builds the arrival tip for the method type and reads the amount, fee and rate from the
     * result when it is present, otherwise null, null and 0. It queues the success dialog. The
     * updateWithdrawalCfg event is posted right away, while this screen reloads only when the
     * dialog is dismissed.
     */
    @Override
    public void withdrawSuccess(int withdrawType, FissionWithdrawResultBean bean) {
        hideLoading();
        String tip = "";
        if (withdrawType == 1) {
            tip += "提现金额通过微信发放，请注意查收！工作日24小时内到账，非工作日可能顺延";
        } else if (withdrawType == 3) {
            tip += "提现金额通过银行卡发放，请注意查收！工作日24小时内到账，非工作日可能顺延";
        } else if (withdrawType == 4) {
            tip += "提现金额通过支付宝发放，请注意查收！工作日24小时内到账，非工作日可能顺延";
        }
        String tip1=null;
        double tip2=0;
        String tip3=null;
        if (bean!=null){
            tip1 = bean.getShowAmount();
            tip3 = bean.getFee();
            tip2=bean.getFeeRate();
        }
        BaseDialog dialog = new WithdrawalSuccessDialog(getActivity(), tip1,tip3,tip2, tip);
        DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
        EventBusHelper.getInstance().postEvent("updateWithdrawalCfg");
        dialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                getData();
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Maps the failure code to a queued dialog, a toast or a reload. Only the CommonDialog and
     * bind-dialog cases reload the page on dismiss; the payee-info dialog, the toasts and the
     * reload code have no dismiss hook.
     */
    @Override
    public void withdrawFail(String code, String msg) {
        hideLoading();
        BaseDialog dialog = null;
        if (TextUtils.equals(code, "600012") || TextUtils.equals(code, "600013")) {
            dialog = new CommonDialog(_mActivity,
                    "提现失败",
                    msg,
                    "如有疑问，请联系",
                    R.drawable.ic_identity_fail
            );
        } else if (TextUtils.equals(code, "200089")) {
            dialog = new CommonDialog(_mActivity,
                    "限制收款",
                    msg,
                    "如有疑问，请联系",
                    R.drawable.ic_limit_reward
            );
        } else if (TextUtils.equals(code, "200081")) {
            dialog = new CommonDialog(_mActivity,
                    "已申请提现",
                    msg,
                    "如有疑问，请联系",
                    R.drawable.ic_apply_withdrawal
            );
        } else if (TextUtils.equals(code, "200090")) {
            // This code shows a dialog keyed by the current method, or one keyed "2" otherwise.
            if (checkStatus == 1) {
                DialogHelper.getInstance().showPayeeInfoErrorDialog(_mActivity, "Wechat-2");
            } else if (checkStatus == 4) {
                DialogHelper.getInstance().showPayeeInfoErrorDialog(_mActivity, "Alipay-2");
            } else if (checkStatus == 3) {
                DialogHelper.getInstance().showPayeeInfoErrorDialog(_mActivity, "Bank-2");
            } else {
                DialogHelper.getInstance().showPayeeInfoErrorDialog(_mActivity, "2");
            }
        } else if (TextUtils.equals(code, "200097")) {
            ToastUtils.toast(msg);
        } else if (TextUtils.equals(code, "200098")) {
            // This code triggers the presenter reload directly and shows nothing to the user.
            mPresenter.reload();
        } else {
            // For any other code, a bound method-1 account gets a failure dialog with the server
            // message. A method-1 account that is unbound, or whose mine info is missing, gets the
            // bind dialog. Methods 3 and 4 just toast the message.
            if (checkStatus == 1 && mMineInfo != null && mMineInfo.getWxBind() == 1) {
                dialog = new CommonDialog(_mActivity,
                        "提现失败",
                        msg,
                        "如有疑问，请联系",
                        R.drawable.ic_identity_fail
                );
            } else {
                if (checkStatus == 1) {//进行提现-绑定微信
                    dialog = showBindDialog();
                } else {
                    ToastUtils.toast(msg);
                }
            }
        }
        if (dialog != null) {
            DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
            dialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                    getData();
                }

                @Override
                public void onResume() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }


    /**
     * Forwards the detail and its flag to updateUiData, which stores the bean and redraws the
     * panel.
     */
    @Override
    public void applyWithdrawDetail(FissionApplyWithdrawBean bean,boolean isWithDraw) {
        updateUiData(bean,isWithDraw);
    }

    /**
     * A failed detail load only shows a toast. The previous detail and the swipe spinner are left
     * as they are.
     */
    @Override
    public void applyWithdrawDetailFail(String errMsg) {
        ToastUtils.toast(errMsg);
    }

    /**
     * Sets the balance and runs its animation with the same value.
     */
    @Override
    public void multiFissionMyMoney(MultiFissionMyMoneyBean value) {
        if (value != null) {
            mRmtvAvailableAmount.setContentText(value.getAvailableWithdrawal());
            mRmtvAvailableAmount.runWithAnimation(value.getAvailableWithdrawal());

            // The pending-review line appears only for a non-empty amount that parses above zero;
            // 0.00 hides it.
            if (!TextUtils.isEmpty(value.getShowAuditedAmount()) && Double.parseDouble(value.getShowAuditedAmount()) > 0) {
                mTvCheckPending.setVisibility(View.VISIBLE);
                mTvCheckPending.setContentText(value.getShowAuditedAmount());
            } else {
                mTvCheckPending.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void multiFissionMyMoneyFail(String msg) {
        ToastUtils.toast(msg);
    }

    /**
     * MineInfo events redraw the bind row. The updateJwWithdrawal string reloads only the withdraw
     * detail, passing true, so updateUiData keeps the typed amount if that flag reaches it.
     */
    @Override
    public void onEvent(Object data) {
        super.onEvent(data);
        if (data instanceof MineInfo) {
            updateMineInfo((MineInfo) data);
        }else if (data instanceof String){
            if ("updateJwWithdrawal".equals(data)){
                mPresenter.loadApplyWithdrawDetail(true);
            }
        }
    }
    /**
     * On destroy, the fragment also calls DialogApi.showChap with the host activity and hides the
     * soft keyboard.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogApi.getInstance().showChap(_mActivity);
        KeyboardUtils.hideSoftInput(_mActivity);
    }
}
