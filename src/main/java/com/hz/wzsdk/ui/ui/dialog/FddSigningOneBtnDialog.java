/*
 * Shows a single-button signing dialog that cannot be cancelled, with an optional customer-service
 * link, an optional tips line and a banner ad. The constructor keeps the title, content, button
 * text, contactMode and showTips. initAdViews applies them, sets the visibility of the contact
 * link and tips, and registers a countdown callback that keeps both buttons disabled, with the
 * remaining count as a suffix, until the count reaches zero. The confirm button only notifies
 * OneBtnListener and leaves the dialog open, while the contact link opens customer service and
 * dismisses.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;

public class FddSigningOneBtnDialog extends AdDialog {


    public Activity activity;
    public TextView titleText;
    public TextView contentText;
    public MultipleTextView confirmButton;
    public TextView tipsText;
    public MultipleTextView contactService;
    public ImageView iconView;
    public String title;
    public String content;
    public int contactMode; // 1 shows the contact service entry
    public String buttonText;
    public FrameLayout adContainer;
    public OneBtnListener listener;
    /**
     * True makes the tips line visible; false removes it from the layout with GONE.
     */
    public boolean showTips;

    public FddSigningOneBtnDialog(Activity activity, String title, String content,
                                  int contactMode, String buttonText, boolean showTips) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.contactMode = contactMode;
        this.buttonText = buttonText;
        this.showTips = showTips;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_fdd_signing_one_btn_layout;
    }

    @Override
    public void initListeners() {
        contactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                ContactServiceManager.getInstance().openCustomerService();
                // Closes after handing off to customer service, unlike confirm, which never
                // dismisses.
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // No dismiss follows, so the listener decides whether the dialog closes.
                if (listener != null) {
                    listener.onConfirmClick();
                }
            }
        });
    }

    @Override
    public void initAdViews() {
        titleText = findViewById(R.id.tv_tittle);
        contentText = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.tv_btn);
        tipsText = findViewById(R.id.tv_tips);
        contactService = findViewById(R.id.mtv_contact_service);
        iconView = findViewById(R.id.iv_dialog_icon);
        titleText.setText(title);
        contentText.setText(content);
        // Set through setContentText, while the countdown sets the suffix separately through
        // setSuffixText.
        confirmButton.setContentText(buttonText);
        adContainer = findViewById(R.id.fl_ad_container);
        // Any contactMode other than 1, such as 0 or 2, hides the contact link with GONE.
        if (contactMode == 1) {
            contactService.setVisibility(View.VISIBLE);
        } else {
            contactService.setVisibility(View.GONE);
        }
        if (showTips) {
            tipsText.setVisibility(View.VISIBLE);
        } else {
            tipsText.setVisibility(View.GONE);
        }
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long l) {
                // For a tick of 5, the button shows its text plus ( 5 ) and both controls are
                // disabled. At 0 or below, the suffix is cleared and both are enabled again.
                if (l <= 0) {
                    contactService.setEnabled(true);
                    confirmButton.setEnabled(true);
                    confirmButton.setSuffixText("");
                } else {
                    confirmButton.setSuffixText(" ( " + l + " ) ");
                    confirmButton.setEnabled(false);
                    contactService.setEnabled(false);
                }
            }
        });
        // Requested after the views and the countdown callback are set up, using the same banner
        // id and poptopad location as the two-button dialog.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(),
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public boolean isBottomAd() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    public void setListener(OneBtnListener listener) {
        this.listener = listener;
    }

    public interface OneBtnListener {
        void onConfirmClick();
    }
}
