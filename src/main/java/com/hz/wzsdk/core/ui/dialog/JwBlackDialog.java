/*
 * Shows a centered, non-cancelable ad dialog with a supplied tips message, the user's device and
 * member IDs, and a banner ad. Its close control stays inert until the ad countdown reaches zero.
 * After that, a close click runs the optional dismissCallback and then dismisses. The
 * contact-service button opens customer service without dismissing. initListeners dereferences
 * contactServiceView, which is assigned in initAdViews, so it relies on the base class calling
 * initAdViews first.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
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
import com.lanmelor.HzLogger;
import com.lanmelor.UserInfoManager;

public class JwBlackDialog extends AdDialog {
    public String tips;
    public TextView tipsText;
    public FrameLayout adContainer;

    public TextView idText;
    public Activity activity;

    /** 广告倒计时是否结束 */
    public boolean adCountdownFinished = false;

    /**
     * Optional. A null value just skips the notification on close.
     */
    public DismissCallback dismissCallback;

    public MultipleTextView contactServiceView;

    public JwBlackDialog(Activity context, String tips) {
        super(context);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
        activity = context;
        this.tips = tips;
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public void initListeners() {
        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                //打开客服
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        // closeLayout comes from the base class. Taps before the countdown finishes are ignored
        // silently, with no feedback.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (adCountdownFinished) {
                    if (dismissCallback != null) {
                        // Runs before dismiss, so the callback sees the dialog still showing.
                        dismissCallback.onDismiss();
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_jw_black;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    @Override
    public void initAdViews() {
        tipsText = findViewById(R.id.tv_tips);
        adContainer = findViewById(R.id.fl_ad_container);
        idText = findViewById(R.id.tv_id);
        contactServiceView = findViewById(R.id.mtv_contact_service);
        tipsText.setText(tips);

        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if(mineInfo!=null){
            // An empty member ID or "0" means there is no member, so only the device ID is shown,
            // for example "游客ID:" followed by the device ID. If mineInfo is null, idText keeps its
            // layout text.
            if (TextUtils.isEmpty(mineInfo.getMemberId()) || "0".equals(mineInfo.getMemberId())) {
                idText.setText("游客ID:" + mineInfo.getDevId());
            } else {
                idText.setText("游客ID:" + mineInfo.getDevId() + " 会员ID:" + mineInfo.getMemberId());
            }
        }

        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long countdown) {
                HzLogger.infoDefault("弹窗广告倒计时是否结束："+countdown);
                // Besides enabling contact service, this flips the flag that unlocks the close
                // control.
                if(countdown <= 0){
                    contactServiceView.setEnabled(true);
                    adCountdownFinished = true;
                }
            }
        });
    }
}
