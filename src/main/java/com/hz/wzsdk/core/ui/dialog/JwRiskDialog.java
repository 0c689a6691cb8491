/*
 * A centered, non-cancelable risk notice at 78% of screen width. It shows the user's tourist ID
 * and, when present, member ID, loads a banner ad into its container and turns on the
 * contact-service text once the countdown reported by AdDialog reaches zero. Clicking that text
 * opens customer service and leaves the dialog showing.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.entity.MineInfo;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.UserInfoManager;

/**
 * <p>风险提示</p>
 */
public class JwRiskDialog extends AdDialog {
    private FrameLayout adContainer;
    private TextView tipsText;
    private MultipleTextView contactServiceText;
    private TextView idText;

    /**
     * Kept for the banner-ad call, which takes an Activity rather than the dialog's context.
     */
    private Activity activity;

    public JwRiskDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
        this.activity = activity;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_jw_risk;
    }

    @Override
    public boolean shouldShowCloseButton() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public void initAdViews() {
        tipsText = findViewById(R.id.tv_tips);
        adContainer = findViewById(R.id.fl_ad_container);
        contactServiceText = findViewById(R.id.mtv_contact_service);
        idText = findViewById(R.id.tv_id);

        MineInfo mMineInfo = UserInfoManager.getInstance().getMineInfo();
        if (mMineInfo != null) {
            // The member ID is shown only when it is non-null, non-empty and not "0"; a member ID
            // of "0" shows only the tourist ID. If there is no MineInfo, idText keeps whatever the
            // layout gives it.
            if (mMineInfo.getMemberId() != null && !"".equals(mMineInfo.getMemberId()) && !"0".equals(mMineInfo.getMemberId())) {
                idText.setText("游客ID:" + mMineInfo.getDevId() + " 会员ID:" + mMineInfo.getMemberId());
            } else {
                idText.setText("游客ID:" + mMineInfo.getDevId());
            }
        }


        // Runs after the findViewById calls above, because adContainer must already be bound when
        // it is handed over as the banner's parent.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long countdown) {
                // The listener can fire many times; only values at or below zero act, and enabling
                // an already enabled view has no further effect.
                if (countdown <= 0) {
                    contactServiceText.setEnabled(true);
                }
            }
        });
        contactServiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a repeat click that comes too soon after the last one, so the service
                // screen is not opened twice.
                if (ClickUtils.isFastDoubleClick(v)) return;

                //联系客服
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
    }

    /**
     * The click listener is already set inside initAdViews, so nothing is left to do here.
     */
    @Override
    public void initListeners() {

    }
}
