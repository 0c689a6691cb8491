/*
 * Tells the user their balance is too low to withdraw. It shows the current amount, the coin count
 * and an exchange-rule description, all taken from the user's MineInfo. These values are read once
 * from UserInfoManager when the views are set up in initAdViews, so an open dialog does not
 * reflect later changes. Its only action, the earn-more button, just dismisses it.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.entity.MineInfo;
import com.lanmelor.UserInfoManager;

/**
 * 说明 提现弹窗
 */

public class WithdrawalPoorDialog extends AdDialog {

    //显示数据
    public MultipleTextView amountView;//余额
    public MultipleTextView goldView;//银币
    public TextView descView;//描述文案
    public TextView earnMoreButton;//赚更多按钮

    public WithdrawalPoorDialog(Activity activity) {
        super(activity);
        setCanceledOnTouchOutside(false);//点击外部不消失
        setCancelable(false);//点击返回键不消失
        setGravityWidth(Gravity.CENTER, 0.85);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_withdrawal_poor;
    }

    @Override
    public void initAdViews() {
        amountView = this.findViewById(R.id.mtv_withdrawal_poor_amount);
        goldView = this.findViewById(R.id.mtv_withdrawal_poor_gold);
        descView = this.findViewById(R.id.tv_withdrawal_poor_desc);
        earnMoreButton = this.findViewById(R.id.btn_withdrawal_poor_earn_more);

        // If no user info is available, the three views keep their layout defaults.
        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if (mineInfo != null) {
            amountView.setContentText(mineInfo.getShowAmount());
            goldView.setContentText(mineInfo.getShowGold());
            // The resource string is a format template, and String.format inserts the
            // exchange-rule text into it.
            descView.setText(String.format(ResUtils.getString(R.string.hzwz_text_withdrawal_poor_desc), mineInfo.getExchangeRule()));
        }
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public void initListeners() {
        // Earn-more only closes the dialog; it starts no other screen here.
        earnMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }
}
