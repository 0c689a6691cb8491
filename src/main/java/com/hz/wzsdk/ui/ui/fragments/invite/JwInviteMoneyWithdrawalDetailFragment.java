/*
 * Shows one invitation withdrawal: method, amount received, requested amount, fee, order number,
 * status, apply and pay times, payout account and any failure reason, with a top feed ad and a
 * bottom banner. initView binds the views and starts both ads. initData reads the "params"
 * argument and asks the presenter for the detail, and the presenter replies through
 * multiFissionWithdrawalDetail or multiFissionWithdrawalDetailFail. The reply chooses rows, labels
 * and icons from two codes, the withdrawal style and the status. A link to a WeChat real-name
 * guide appears only for a WeChat withdrawal flagged as a real-name failure while the user's
 * stored auth status is 1 or 2.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.RollingMultipleTextView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInviteWithdrawalDetailBean;
import com.lanmelor.InjectPresenter;
import com.lanmelor.AdManager;
import com.lanmelor.MultiFissionWithdrawalDetailView;
import com.lanmelor.MultiFissionWithdrawalPresenter;
import com.lanmelor.UserInfoManager;

/**
 * 提现详情
 */
public class JwInviteMoneyWithdrawalDetailFragment extends BaseCoreFragment implements MultiFissionWithdrawalDetailView {
    private LinearLayout ll_back;
    private ImageView ivWithdrawalType;
    private TextView tvWithdrawalType;
    private RollingMultipleTextView ctvAvailableAmount;
    private ImageView ivWithdrawalTips;
    private TextView tvAmount;
    private TextView tvFee;
    private TextView tvNum;
    private TextView tvStatus;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private FrameLayout flAdContainer;
    private FrameLayout flAdContainer2;

    //提现类型:1.微信状态;2.支付宝状态; 3.银行卡状态;
    private RelativeLayout rlBankId;
    private TextView tvBankTitle;
    private TextView tvBankId;
    private RelativeLayout rlBankName;
    private TextView tvBankName;
    private RelativeLayout rlWxName;
    private TextView tvWxName;
    /**
     * Kept as a plain View because only its visibility changes.
     */
    private View rl_order_id;
    private TextView tvWxRealGuide;

    @InjectPresenter public MultiFissionWithdrawalPresenter presenter;

    /**
     * A key read from the arguments in initData and passed unchanged to the presenter.
     */
    private String params;

    //提现失败原因
    private RelativeLayout rlFail;
    private TextView tvFail;

    /**
     * The Bundle made here has no "params" entry, so a caller must add one before initData runs;
     * otherwise Bundle.getString returns null and null goes to the presenter.
     */
    public static JwInviteMoneyWithdrawalDetailFragment newInstance() {
        Bundle args = new Bundle();
        JwInviteMoneyWithdrawalDetailFragment fragment = new JwInviteMoneyWithdrawalDetailFragment();
        fragment.addSupportArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_money_withdrawal_detail;
    }

    @Override
    public void initData() {
        params = getSupportArguments().getString("params");
        // The detail is requested once per initData call, and the reply writes to views, so
        // initView must already have bound them.
        presenter.loadWithdrawalDetail(params);
    }

    @Override
    public void initListener() {
        super.initListener();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        // tvWxRealGuide is the last view bound in initView, so initView must run before this
        // listener is attached.
        tvWxRealGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WX_REAL_GUIDE");
            }
        });

    }

    @Override
    public void initView() {
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_Payout_details_show.key,DelayPutStatHelper.DelayPutStatMnum.invite_Payout_details_show.loc,true);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ivWithdrawalType = (ImageView) findViewById(R.id.iv_withdrawal_type);
        tvWithdrawalType = (TextView) findViewById(R.id.tv_withdrawal_type);
        ctvAvailableAmount = (RollingMultipleTextView) findViewById(R.id.ctv_available_amount);
        ivWithdrawalTips = (ImageView) findViewById(R.id.iv_withdrawal_tips);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvFee = (TextView) findViewById(R.id.tv_fee);
        tvNum = (TextView) findViewById(R.id.tv_num);
        rl_order_id = findViewById(R.id.rl_order_id);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);

        rlBankId = (RelativeLayout) findViewById(R.id.rl_bank_id);
        tvBankTitle = (TextView) findViewById(R.id.tv_bank_title);
        tvBankId = (TextView) findViewById(R.id.tv_bank_id);
        rlBankName = (RelativeLayout) findViewById(R.id.rl_bank_name);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        rlWxName = (RelativeLayout) findViewById(R.id.rl_wx_name);
        tvWxName = (TextView) findViewById(R.id.tv_wx_name);

        // The top slot gets a feed ad and the bottom slot a banner, both from the shared
        // ad-location config, which must already be loaded.
        AdManager.getInstance().showFeedAd(_mActivity,
                flAdContainer,
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());

        AdManager.getInstance().showDefaultBannerAd(_mActivity,
                flAdContainer2,
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());

        rlFail = (RelativeLayout) findViewById(R.id.rl_fail);
        tvFail = (TextView) findViewById(R.id.tv_fail);

        tvWxRealGuide = (TextView) findViewById(R.id.tv_wx_real_guide);
    }

    @Override
    public void multiFissionWithdrawalDetail(MultiFissionInviteWithdrawalDetailBean bean) {
        if (null != bean){
            // Style 1 shows the WeChat nickname row and hides the account rows. Styles 2 and 3
            // share the account rows and differ only in the header text and account title. Any
            // other code leaves these rows and labels as they were.
            switch (bean.getWithdrawStyle()){
                case 1:
                    //微信提现
                    tvWithdrawalType.setText("微信提现(元)");

                    rlWxName.setVisibility(View.VISIBLE);

                    rlBankId.setVisibility(View.GONE);
                    rlBankName.setVisibility(View.GONE);

                    tvWxName.setText(bean.getNickname());

                    //判断是否需要指导实名
                    MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
                    // Example: auth status 2 with isWxAuthFail 1 shows the guide, while auth
                    // status 0, or isWxAuthFail 0, hides it. getMineInfo must not return null
                    // here, because its result is read without a check.
                    if(mineInfo.getWxAuthStatus() == 1 || mineInfo.getWxAuthStatus() == 2){
                        //提现失败原因
                        if(bean.getIsWxAuthFail() == 1){//微信原因微信实名失败
                            tvWxRealGuide.setVisibility(View.VISIBLE);
                        }else {
                            tvWxRealGuide.setVisibility(View.GONE);
                        }
                    }else {
                        tvWxRealGuide.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    //支付宝提现

                    tvWithdrawalType.setText("支付宝提现(元)");

                    rlWxName.setVisibility(View.GONE);

                    //显示姓名和银行卡号
                    rlBankId.setVisibility(View.VISIBLE);
                    rlBankName.setVisibility(View.VISIBLE);

                    tvBankTitle.setText("支付宝账号");
                    tvBankId.setText(bean.getBankAccount());
                    tvBankName.setText(bean.getBankName());
                    break;
                case 3:
                    //银行卡提现

                    tvWithdrawalType.setText("银行卡提现(元)");

                    rlWxName.setVisibility(View.GONE);

                    //显示姓名和银行卡号
                    rlBankId.setVisibility(View.VISIBLE);
                    rlBankName.setVisibility(View.VISIBLE);

                    tvBankTitle.setText("银行卡号");
                    tvBankId.setText(bean.getBankAccount());
                    tvBankName.setText(bean.getBankName());
                    break;

            }

            // TextUtils.isEmpty treats null and "" alike, so the order row is hidden in both
            // cases.
            if (TextUtils.isEmpty(bean.getOrderId())){
                rl_order_id.setVisibility(View.GONE);
            }else {
                rl_order_id.setVisibility(View.VISIBLE);
                tvNum.setText(bean.getOrderId());//订单号
            }

            //已用作已到账用
            ctvAvailableAmount.setContentText(bean.getActualAmount());

            tvAmount.setText(bean.getAmount());
            // Only the fee gets the yuan unit appended; a fee of 0.3, for example, shows as
            // "0.3元".
            tvFee.setText(bean.getFee()+"元");
            tvStatus.setText(bean.getStatusName());

            tvStartTime.setText(bean.getApplyTime());
            tvEndTime.setText(bean.getPayTime());

            // The failure text is always set, but its row becomes visible only for status 3 below.
            tvFail.setText(bean.getDesc());

            // Status sets text color, failure-row visibility and header icon. Codes 0 and 1 share
            // an orange color and have their own icons, 2 is green with an icon by withdrawal
            // style, and 3 is red with the failure row shown. Other codes leave all three as they
            // were.
            switch (bean.getStatus()){
                case 0:
                    tvStatus.setTextColor(ResUtils.getColor(R.color.color_cd810f));
                    rlFail.setVisibility(View.GONE);
                    ivWithdrawalType.setImageResource(R.drawable.ic_withdrawal_detail_dsh);
                    break;
                case 1:
                    tvStatus.setTextColor(ResUtils.getColor(R.color.color_cd810f));
                    rlFail.setVisibility(View.GONE);
                    ivWithdrawalType.setImageResource(R.drawable.ic_withdrawal_detail_ddk);
                    break;
                case 2:
                    tvStatus.setTextColor(ResUtils.getColor(R.color.color_6db04e));//green
                    rlFail.setVisibility(View.GONE);
                    // The icon is chosen by style again inside this case, and a style outside 1 to
                    // 3 keeps the previous icon.
                    if (bean.getWithdrawStyle() == 1){
                        ivWithdrawalType.setImageResource(R.drawable.ic_withdrawal_detail_wx);
                    }else if (bean.getWithdrawStyle() == 3){
                        ivWithdrawalType.setImageResource(R.drawable.ic_withdrawal_detail_bank);
                    }else if (bean.getWithdrawStyle() == 2){
                        ivWithdrawalType.setImageResource(R.drawable.ic_withdrawal_detail_alipay);
                    }

                    break;
                case 3:
                    tvStatus.setTextColor(ResUtils.getColor(R.color.color_ff5b5b));//red
                    rlFail.setVisibility(View.VISIBLE);
                    ivWithdrawalType.setImageResource(R.drawable.ic_withdrawal_detail_fail);
                    break;
            }

        }
    }



    @Override
    public void multiFissionWithdrawalDetailFail(String msg) {
        // Detail values already on screen stay; only the message is shown.
        ToastUtils.toast(msg);
    }
}
