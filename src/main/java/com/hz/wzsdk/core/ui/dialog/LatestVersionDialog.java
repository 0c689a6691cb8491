/*
 * A centered, non-cancelable dialog at 78% width. It shows a banner ad, turns on the
 * contact-service text when the AdDialog countdown reaches zero and, on click, opens customer
 * service and then closes itself.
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
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;

public class LatestVersionDialog extends AdDialog {

    private Activity activity;

    private TextView exitTitleText;
    private FrameLayout adContainer7;
    private MultipleTextView contactServiceText;


    public LatestVersionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_latest_version_layout;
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
        exitTitleText = findViewById(R.id.tv_exit_title);
        contactServiceText = findViewById(R.id.mtv_contact_service);
        adContainer7 = findViewById(R.id.fl_ad_container);

        // Same banner slot and ad location as the other pop-up dialogs, placed in fl_ad_container.
        AdManager.getInstance().showBannerAd(activity, adContainer7, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long countdown) {
                // Values above zero are ignored, so the text stays as the layout set it until the
                // countdown ends.
                if (countdown <= 0) {
                    contactServiceText.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // contactServiceText is assigned in initAdViews, so this needs initAdViews to run first or
        // setOnClickListener hits null.
        contactServiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                //联系客服
                ContactServiceManager.getInstance().openCustomerService();
                // Closing after the service call means a single click both starts customer service
                // and removes this prompt.
                dismiss();
            }
        });
    }
}
