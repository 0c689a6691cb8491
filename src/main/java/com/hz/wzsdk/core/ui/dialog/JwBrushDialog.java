/*
 * Shows a centered, non-cancelable ad dialog with a supplied tips message, an optional release
 * time, the user's device and member IDs, and a banner ad. Unlike the countdown-gated variant, a
 * close click at any time runs the optional dismissCallback and then dismisses. The countdown only
 * enables the contact-service button, which opens customer service and leaves the dialog open.
 * initListeners uses contactServiceView, which is assigned in initAdViews, so it depends on the
 * base class calling initAdViews first.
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

public class JwBrushDialog extends AdDialog {
    public String tips;
    /**
     * Displayed verbatim with a fixed suffix; an empty or null value hides the line entirely.
     */
    public String relieveTime;

    public TextView tipsText;
    public TextView relieveTimeView;
    public FrameLayout adContainer;

    public TextView idText;
    public Activity activity;

    /**
     * Optional. When null, closing still dismisses but notifies no one.
     */
    public DismissCallback dismissCallback;

    public MultipleTextView contactServiceView;

    public JwBrushDialog(Activity context, String tips, String relieveTime) {
        super(context);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
        activity = context;
        this.tips = tips;
        this.relieveTime = relieveTime;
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
        // There is no countdown check here, so the dialog can be closed before the ad countdown
        // ends.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Notified before dismiss, while the dialog is still showing.
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
                dismiss();
            }
        });
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_jw_brush;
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
        relieveTimeView = findViewById(R.id.tv_relieve_time);
        contactServiceView = findViewById(R.id.mtv_contact_service);
        tipsText.setText(tips);

        // For example, a relieveTime of "10分钟" displays "10分钟 后解除". A null or empty value sets the
        // view to GONE so it takes no space.
        if(!TextUtils.isEmpty(relieveTime)){
            relieveTimeView.setVisibility(View.VISIBLE);
            relieveTimeView.setText(relieveTime + " 后解除");
        }else{
            relieveTimeView.setVisibility(View.GONE);
        }

        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if(mineInfo!=null){
            // A member ID that is empty or "0" shows only the device ID. Any other value appends
            // the member ID after the device ID. A null mineInfo leaves idText with its layout
            // text.
            if (TextUtils.isEmpty(mineInfo.getMemberId()) || "0".equals(mineInfo.getMemberId())) {
                idText.setText("游客ID:" + mineInfo.getDevId());
            } else {
                idText.setText("游客ID:" + mineInfo.getDevId() + " 会员ID:" + mineInfo.getMemberId());
            }
        }

        // The banner uses the same banner ID and location settings as the other ad dialogs.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long countdown) {
                HzLogger.infoDefault("弹窗广告倒计时是否结束："+countdown);
                // Reaching zero only enables the contact-service button; the close control is
                // unaffected.
                if(countdown <= 0){
                    contactServiceView.setEnabled(true);
                }
            }
        });
    }
}
