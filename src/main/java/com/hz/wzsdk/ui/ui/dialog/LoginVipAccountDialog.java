/*
 * Shows a dialog with a member id, a phone number, a banner ad and a confirm button that stays
 * disabled while the countdown runs. The constructor stores the two texts, and initAdViews puts
 * them into the views and registers the countdown listener. initListeners uses confirmButton,
 * which initAdViews assigns, so it needs initAdViews to have run first. A tap on confirm goes to
 * the callback given to setConfirmListener, which can be set at any time before the tap.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;

public class LoginVipAccountDialog extends AdDialog {

    public FrameLayout adContainer;
    public MultipleTextView memberIdView, phoneNumberView;
    public Activity activity;
    public MultipleTextView confirmButton, countDownView;
    public CommonOneBtnDialog.ConfirmCallback confirmListener;

    public String memberId, phoneNumber;

    public LoginVipAccountDialog(Activity activity, String memberId,String phoneNumber) {
        super(activity);
        this.activity = activity;
        this.memberId = memberId;
        this.phoneNumber = phoneNumber;
        // Back presses and outside touches cannot close the dialog. It is centered with a width
        // factor of 0.78.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78D);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_login_vip_account;
    }

    @Override
    public void initAdViews() {
        confirmButton = findViewById(R.id.tv_btn);
        countDownView = findViewById(R.id.mtv_btn_count_down);
        adContainer = findViewById(R.id.fl_ad_container);
        memberIdView = findViewById(R.id.tv_member_id);
        memberIdView.setContentText(memberId);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneNumberView.setContentText(phoneNumber);
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long l) {
                // A count of 0 or less means the countdown is over, so the button is enabled and
                // the number is hidden. For example, l = 3 keeps the button disabled and shows
                // "3".
                if (l <= 0) {
                    confirmButton.setEnabled(true);
                    countDownView.setVisibility(View.GONE);
                } else {
                    confirmButton.setEnabled(false);
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setContentText(l + "");
                }
            }
        });
        // Reads static ad and content config beans, so these must be filled before the dialog's
        // views are initialized.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public void initListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored, so a single deliberate tap fires the callback
                // only once.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // With no callback set, the tap does nothing. This handler never dismisses the
                // dialog itself.
                if (null != confirmListener) {
                    confirmListener.onConfirm();
                }
            }
        });
    }


    /**
     * 设置确认点击事件
     */
    public void setConfirmListener(CommonOneBtnDialog.ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }


    public interface ConfirmListener {
        void onConfirm();
    }
}
