/*
 * Shows a centered upgrade reward popup with the upgrade text, the reward amount, a banner ad at
 * the top and a withdrawal hint built from the user's cached account data. All the work is in
 * initAdViews: it binds the views from the layout named by getCustomViewLayoutId, fills them and
 * decides which ones are visible. initListeners attaches nothing.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.PriceFormatter;
import com.lanmelor.AdManager;
import com.lanmelor.UserInfoManager;

public class SplendidUpRewardDialog extends AdDialog {

    public Activity activity;
    public FrameLayout adContainer25;
    public MultipleTextView amountView;
    public TextView amountTipsView;
    public TextView titleView;

    public static WithdrawalConfigBean withdrawalConfig;//提现配置信息

    public String amount;
    public String upgradeContent;
    public MultipleTextView upgradeText;


    public SplendidUpRewardDialog(Activity activity,String upgradeContent, String amount) {
        super(activity);
        this.activity = activity;
        this.upgradeContent = upgradeContent;
        this.amount = amount;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The dialog takes 0.78 of the width and is centered. With both cancel flags off, neither
        // the cancel path nor a tap outside closes it.
        setGravityWidth(Gravity.CENTER, 0.78);
    }



    @Override
    public void initAdViews() {

        adContainer25 = findViewById(R.id.fl_splendid1_ad_container);
        AdManager.getInstance().showBannerAd(activity, adContainer25, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        titleView = findViewById(R.id.tv_title);
        amountView = findViewById(R.id.mtv_amount);
        amountTipsView = findViewById(R.id.mtv_amount_tips);
        // The same raw amount string is shown here and tested below to decide whether the amount
        // view stays visible.
        amountView.setContentText(amount);
        upgradeText = findViewById(R.id.mtv_splendid_upgrade);
        upgradeText.setContentText(upgradeContent);

        // This is an exact string match: "0" hides the amount, but "0.00", "" or a null amount
        // leaves it visible.
        if (TextUtils.equals(amount,"0")){//金额为0时不显示金币数量
            amountView.setVisibility(View.GONE);
        }else {
            amountView.setVisibility(View.VISIBLE);
        }

        // Mine info is read from UserInfoManager's cache at setup time, with no request. When it
        // is null, or the formatted tip is empty, the tip view is set to GONE so it takes no space
        // in the layout.
        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if (mineInfo != null){
            String withdrawalTip = PriceFormatter.buildWithdrawalTipFromGold(0, mineInfo.getAmount(), TaskTurnWatchAdDialog.getWithdrawalConfig(), 2);
            if (TextUtils.isEmpty(withdrawalTip)) {
                amountTipsView.setVisibility(View.GONE);
            } else {
                amountTipsView.setVisibility(View.VISIBLE);
                amountTipsView.setText(Html.fromHtml(withdrawalTip));
            }
        }else {
            amountTipsView.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_splendid_upgrade_reward;
    }
}
