/*
 * Shows a centred dialog with a title, a content text, an icon, a banner ad and a
 * contact-customer-service button whose state follows a countdown reported through the base
 * dialog's listener. The constructor only stores the values. initAdViews looks up the views, fills
 * them, registers the countdown listener and requests the banner. initListeners wires the contact
 * button and relies on initAdViews having run first, because that button is looked up there.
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
import com.lanmelor.HzLogger;

public class CommonDialog extends AdDialog {

    public String title;
    public String content;
    public int iconResId;
    public TextView titleView;
    public TextView contentView;
    public FrameLayout adContainer;
    public MultipleTextView contactServiceView;
    public Activity activity;
    public String tips;

    public ImageView iconView;


    /**
     * Makes the dialog non-cancelable, both by the cancel path and by touches outside it, and
     * keeps the texts and icon for initAdViews to apply later.
     */
    public CommonDialog(Activity activity, String title, String content, String tips, int iconResId) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER,0.78f);

        this.activity = activity;
        this.title = title;
        this.content = content;
        this.tips = tips;
        this.iconResId = iconResId;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_common;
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
    public void initListeners() {
        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a quick second tap so customer service is not opened twice.
                if (ClickUtils.isFastDoubleClick(v)) return;
                ContactServiceManager.getInstance().openCustomerService();
            }
        });

    }

    @Override
    public void initAdViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        adContainer = findViewById(R.id.fl_ad_container);
        contactServiceView = findViewById(R.id.mtv_contact_service);

        titleView.setText(title);
        contentView.setText(content);
        iconView = findViewById(R.id.iv_dialog_icon);
        iconView.setImageResource(iconResId);

        // The countdown callback decides the contact button's state on each tick. With null or
        // empty tips the button stays hidden whatever the time. Otherwise it is shown with tips as
        // its prefix text, and only its enabled state changes: time 3 leaves it visible but
        // disabled, and time 0 or below enables it.
        setOnAdListener(new CountdownListener() {

            @Override
            public void onCountdown(long time) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + time);
                if (TextUtils.isEmpty(tips)) {
                    contactServiceView.setVisibility(View.GONE);
                } else {
                    // The contact button is only clickable once the countdown is over
                    if (time <= 0) {
                        contactServiceView.setVisibility(View.VISIBLE);
                        contactServiceView.setEnabled(true);
                        contactServiceView.setPrefixText(tips);
                    } else {
                        contactServiceView.setVisibility(View.VISIBLE);
                        contactServiceView.setEnabled(false);
                        contactServiceView.setPrefixText(tips);
                    }
                }

            }
        });

        // Loads the banner into adContainer using the second banner id and the pop-top location
        // from the static config beans. Both beans are dereferenced without a check, so they must
        // be populated before this dialog builds its views.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

    }


    @Override
    public boolean canDismissOnBack() {
        return true;
    }


}
