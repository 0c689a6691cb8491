/*
 * Shows a dialog with a title, optional content, an icon, one confirm button, an optional
 * contact-customer-service button, a countdown label and a banner ad. A countdown listener
 * registered in initAdViews gates the user's actions. While time is positive, both buttons are
 * disabled and timerFinished stays false. Once time reaches zero, the buttons are enabled and
 * timerFinished becomes true, which the close handler checks. The confirm button reports through
 * ConfirmCallback without closing the dialog, and only the close area reports through
 * DismissCallback.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;

public class CommonOneBtnDialog extends AdDialog {

    public Activity activity;
    public String title;
    public String content;
    public String btnName;
    public TextView titleView;
    public TextView contentView;
    public FrameLayout adContainer;
    public MultipleTextView contactServiceView;
    public MultipleTextView confirmButton;
    public MultipleTextView countDownView;
    public ImageView iconView;

    public ConfirmCallback confirmCallback;
    public DismissCallback dismissCallback;
    public int showService;
    public int iconResId;
    /**
     * Written by the countdown listener and read by the close handler. It starts false, so taps on
     * the close area are ignored until a callback reports time <= 0.
     */
    public boolean timerFinished = false;




    /**
     * showServiceText is compared with 1 in initAdViews: a value of 1 shows the contact button,
     * and any other value hides it.
     */
    public CommonOneBtnDialog(Activity context, String tittle, String content, int showServiceText, String btnName, int iconResId) {
        super(context);
        this.activity = context;
        this.title = tittle;
        this.content = content;
        this.showService = showServiceText;
        this.btnName = btnName;
        this.iconResId = iconResId;

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER,0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_one_btn_layout;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }


    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public void initListeners() {
        // Assumes initAdViews has assigned every view used here, since these views are looked up
        // only there.
        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                ContactServiceManager.getInstance().openCustomerService();
                // Opening customer service also closes this dialog without calling
                // dismissCallback.
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                // Confirming does not dismiss the dialog, so the callback owner decides whether it
                // closes.
                if (confirmCallback != null) confirmCallback.onConfirm();
            }
        });


        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                // Closing is only allowed once the countdown has finished
                if (timerFinished) {
                    // dismissCallback runs before dismiss(). This close handler is the only place
                    // that calls it.
                    if (dismissCallback != null) dismissCallback.onDismiss();
                    dismiss();
                }
            }
        });

    }

    @Override
    public void initAdViews() {
        titleView = findViewById(R.id.tv_tittle);
        contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.tv_btn);
        contactServiceView = findViewById(R.id.mtv_contact_service);
        iconView = findViewById(R.id.iv_dialog_icon);

        titleView.setText(title);

        // A null or empty content hides the content view instead of showing a blank line.
        if(TextUtils.isEmpty(content)){
            contentView.setVisibility(View.GONE);
        }else{
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }

        confirmButton.setContentText(btnName);

        adContainer = findViewById(R.id.fl_ad_container);

        countDownView = findViewById(R.id.mtv_btn_count_down);


        // This sets only visibility. The countdown listener later toggles just the enabled state,
        // so a hidden contact button stays hidden.
        if (showService == 1) {
            contactServiceView.setVisibility(View.VISIBLE);
        } else {
            contactServiceView.setVisibility(View.GONE);
        }

        // For example, time 5 disables both buttons and shows "5" in the countdown label. Time 0
        // or below enables both buttons, hides the label and sets timerFinished to true. A later
        // positive tick would reverse all of this.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long time) {

                if (time <= 0) {
                    contactServiceView.setEnabled(true);
                    confirmButton.setEnabled(true);
                    countDownView.setVisibility(View.GONE);
                    timerFinished = true;
                } else {
                    confirmButton.setEnabled(false);
                    contactServiceView.setEnabled(false);
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setContentText(time + "");
                    timerFinished = false;
                }

            }
        });

        // The banner is requested only when both static config beans exist; otherwise the ad
        // container stays empty.
        if (AdConfig.mAdConfigBean != null && ContentConfig.mBaseFinalBean != null) {
            AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
        }
        iconView.setImageResource(iconResId);

    }

    public static interface ConfirmCallback {
        void onConfirm();
    }

    public static interface DismissCallback {
        void onDismiss();
    }


    /**
     * Read when the confirm button is tapped; a null callback makes the tap do nothing.
     */
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    /**
     * Read only by the close handler, and only after the countdown has finished.
     */
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
