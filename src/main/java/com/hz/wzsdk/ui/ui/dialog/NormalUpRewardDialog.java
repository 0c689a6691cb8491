/*
 * Shows an upgrade text, a reward amount, a banner ad and an optional withdrawal tip based on the
 * current user's amount. The constructor stores the texts, and initAdViews binds them, builds the
 * tip and requests the banner. No click listeners are attached.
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
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.PriceFormatter;
import com.lanmelor.UserInfoManager;

public class NormalUpRewardDialog extends AdDialog {

    public FrameLayout adContainer;
    public MultipleTextView amountView, upgradeView;
    public TextView amountTipsView;

    public Activity activity;
    public String upgradeText;
    public String amountText;

    public NormalUpRewardDialog(Activity activity, String inviterInfo,String rewardInfo) {
        super(activity);
        this.activity = activity;
        // inviterInfo fills the upgrade line and rewardInfo fills the amount line.
        this.upgradeText = inviterInfo;
        this.amountText = rewardInfo;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78D);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_normal_upgrade_reward;
    }

    @Override
    public void initAdViews() {
        adContainer = findViewById(R.id.fl_normal_upgrade_ad_container);
        upgradeView = findViewById(R.id.mtv_normal_upgrade);
        upgradeView.setContentText(upgradeText);
        amountView = findViewById(R.id.mtv_amount);
        amountTipsView = findViewById(R.id.mtv_amount_tips);
        amountView.setContentText(amountText);
        // The tip is shown only when user info exists and the formatter returns non-empty text. In
        // every other case it is hidden.
        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if (mineInfo != null){
            // The formatter is given the user's amount, the withdrawal config and the fixed
            // arguments 0 and 2. Its result is rendered as HTML.
            String result = PriceFormatter.buildWithdrawalTipFromGold(0,mineInfo.getAmount(), TaskTurnWatchAdDialog.getWithdrawalConfig(), 2);
            if (TextUtils.isEmpty(result)){
                amountTipsView.setVisibility(View.GONE);
            }else{
                amountTipsView.setVisibility(View.VISIBLE);
                amountTipsView.setText(Html.fromHtml(result));
            }
        }else{
            amountTipsView.setVisibility(View.GONE);
        }
        // Uses the same banner ID and ad location as the other dialogs, so it needs the static
        // config beans to be loaded.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public void initListeners() {
    }


}
