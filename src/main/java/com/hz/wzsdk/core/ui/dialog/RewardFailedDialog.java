/*
 * Shows a non-cancellable failure dialog with a given message, the user's guest and member IDs, a
 * banner ad and a contact-support button. Setting up the views fills the text and registers a
 * countdown callback. Until the count reaches zero, that callback puts the remaining count beside
 * the support button and in a counter view. The banner is then requested into the ad container.
 * Tapping the support button opens customer service and closes the dialog.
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
import com.lanmelor.UserInfoManager;

public class RewardFailedDialog extends AdDialog {
    public Activity activity;
    public TextView idView;
    public MultipleTextView contactServiceView;
    public String content;
    public FrameLayout adContainer10;
    public TextView contentView;
    public MultipleTextView countDownView;

    public RewardFailedDialog(Activity context, String content) {
        super(context);
        this.activity = context;
        this.content = content;

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_reward_fail;
    }

    @Override
    public void initAdViews() {
        idView = findViewById(R.id.tv_id);
        contactServiceView = findViewById(R.id.mtv_contact_service);
        adContainer10 = findViewById(R.id.fl_ad_container);
        contentView = findViewById(R.id.tv_content);
        // The message is shown exactly as passed to the constructor.
        contentView.setText(content);
        countDownView = findViewById(R.id.mtv_btn_count_down);

        // With no cached user info, the ID line keeps its layout text.
        MineInfo info = UserInfoManager.getInstance().getMineInfo();
        if (info != null) {
            // The member ID is added only when it is non-empty and not the string "0". For
            // example, devId "a1" with memberId "0" shows only the guest ID part.
            if (!TextUtils.isEmpty(info.getMemberId()) && !"0".equals(info.getMemberId())) {
                idView.setText("游客ID:" + info.getDevId() + " 会员ID:" + info.getMemberId());
            } else {
                idView.setText("游客ID:" + info.getDevId());
            }
        }

        //联系客服按钮的倒计时
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long timer) {
                // At zero or below, the support button is enabled, its suffix cleared and the
                // counter hidden. For 4, the suffix reads " ( 4 ) " and the counter shows "4".
                if (timer <= 0) {
                    contactServiceView.setEnabled(true);
                    contactServiceView.setSuffixText("");
                    countDownView.setVisibility(View.GONE);
                } else {
                    contactServiceView.setSuffixText(" ( " + timer + " ) ");
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setContentText(timer + "");
                }
            }
        });
        // The banner goes into fl_ad_container using the second banner ID from AdConfig and the
        // getPoptopad location from ContentConfig. Both static beans must already be set, or this
        // line throws a NullPointerException.
        AdManager.getInstance().showBannerAd(activity, adContainer10, AdConfig.mAdConfigBean.getBannerID2(),
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void initListeners() {
        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped, so customer service is opened only once per burst
                // of taps.
                if (ClickUtils.isFastDoubleClick(v)) return;
                ContactServiceManager.getInstance().openCustomerService();
                // The dialog closes itself here rather than through a caller-supplied listener.
                RewardFailedDialog.this.dismiss();
            }
        });
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }
}
