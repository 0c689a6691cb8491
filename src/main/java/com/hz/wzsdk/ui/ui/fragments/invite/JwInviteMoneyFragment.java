/*
 * Shows the user's invitation balance: available amount plus yesterday's, today's and total
 * earnings, with a bottom banner ad and buttons that open the withdrawal, withdrawal-record and
 * income-record screens through QuickManager. initView binds the views and logs a show statistic,
 * and initListener wires the buttons. onSupportVisible asks the presenter for data, and the
 * presenter answers through multiFissionMyMoney or multiFissionMyMoneyFail. The listeners and
 * callbacks use fields set in initView, so initView must run before them.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.RollingMultipleTextView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;
import com.lanmelor.InjectPresenter;
import com.lanmelor.AdManager;
import com.lanmelor.MultiFissionMoneyView;
import com.lanmelor.MultiFissionMoneyPresenter;

/**
 *
 * @Desc 功能：我的余额页面
 *
 */

public class JwInviteMoneyFragment extends BaseCoreFragment implements MultiFissionMoneyView {
    private ImageView ll_back;
    private RollingMultipleTextView ctvAvailableAmount;
    private ShapeTextView stvWithdrawalRecord;
    private TextView tvYesterdayAmount;
    private TextView tvTodayAmount;
    private TextView tvTotalAmount;
    private ImageView tvWithdrawal;
    private FrameLayout flAdContainer;
    private FrameLayout flAdContainer2;
    private ShapeTextView stvIncomeRecord;

    /**
     * Presenter that fetches the balance; onSupportVisible calls it directly, so it must be set
     * before that method first runs.
     */
    @InjectPresenter public MultiFissionMoneyPresenter presenter;
    /**
     * The argument Bundle is empty because the page reads no input.
     */
    public static JwInviteMoneyFragment newInstance() {
        Bundle args = new Bundle();
        JwInviteMoneyFragment fragment = new JwInviteMoneyFragment();
        fragment.addSupportArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_money;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Each handler drops a tap that ClickUtils reports as a fast double click, so a quick
        // second tap does not pop twice or open a second screen.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                pop();
            }
        });

        stvWithdrawalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // The three navigation buttons differ only in the QuickManager key they pass.
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_WITHDRAWAL_RECORD");
            }
        });

        tvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_WITHDRAWAL");
            }
        });

        stvIncomeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }

                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_INCOME");
            }
        });
    }

    @Override
    public void initView() {
        // Logs the wallet-show event on each initView call, before any view is bound.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.my_wallet_show.key,DelayPutStatHelper.DelayPutStatMnum.my_wallet_show.loc,true);
        ll_back = (ImageView) findViewById(R.id.ll_back);
        ctvAvailableAmount = (RollingMultipleTextView) findViewById(R.id.ctv_available_amount);
        stvWithdrawalRecord = (ShapeTextView) findViewById(R.id.stv_withdrawal_record);
        tvYesterdayAmount = (TextView) findViewById(R.id.tv_yesterdayAmount);
        tvTodayAmount = (TextView) findViewById(R.id.tv_todayAmount);
        tvTotalAmount = (TextView) findViewById(R.id.tv_totalAmount);
        tvWithdrawal = (ImageView) findViewById(R.id.tv_withdrawal);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);
        stvIncomeRecord = (ShapeTextView) findViewById(R.id.stv_income_record);

        // Only the second container gets an ad, a banner for the bottom slot from the shared
        // ad-location config; ContentConfig.mBaseFinalBean must be non-null by now.
        AdManager.getInstance().showDefaultBannerAd(_mActivity,
                flAdContainer2,
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public void multiFissionMyMoney(MultiFissionMyMoneyBean bean) {
        // A null bean leaves the previous numbers on screen; values are shown as received, without
        // formatting.
        if (null != bean){
            ctvAvailableAmount.setContentText(bean.getAvailableWithdrawal());
            tvYesterdayAmount.setText(bean.getYesterdayAmount());
            tvTodayAmount.setText(bean.getTodayAmount());
            tvTotalAmount.setText(bean.getTotalAmount());
        }
    }

    @Override
    public void multiFissionMyMoneyFail(String msg) {
        // The amounts already shown stay unchanged; only the message appears.
        ToastUtils.toast(msg);
    }

    @Override
    public void onSupportVisible(boolean visible) {
        super.onSupportVisible(visible);
        // The visible flag is not checked, so every call fetches the balance again.
        presenter.loadMultiFissionMoney();
    }
}
