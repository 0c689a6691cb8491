/*
 * Shows a centred notice dialog that cannot be cancelled, holding a banner ad and a single button
 * that stays disabled while the parent's countdown is running. Once enabled and pressed, the
 * button closes the dialog and opens the "PROMOTION_RULE" screen through QuickManager with the
 * "invite" argument. The back key does not dismiss it, so the button is the way forward.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.lanmelor.AdManager;

/**
 * 邀请奖励说明弹窗
 */
public class PromotionNoticeDialog extends AdDialog{

    public MultipleTextView button;
    public FrameLayout adContainer;
    public Activity activity;
    public MultipleTextView countDownText;

    public PromotionNoticeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER,0.78f);
    }


    @Override
    public void initAdViews() {
        button = (MultipleTextView) findViewById(R.id.tv_btn);
        countDownText = findViewById(R.id.mtv_btn_count_down);
        adContainer = (FrameLayout) findViewById(R.id.fl_ad_container);

        // Unlike the other countdown dialogs, this one disables the button on every positive tick.
        // At timer 2 it is disabled and the badge shows "2"; at 0 it is enabled and the badge is
        // hidden.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long timer) {
                if(timer<=0){
                    button.setEnabled(true);
                    countDownText.setVisibility(View.GONE);
                }else {
                    button.setEnabled(false);
                    countDownText.setVisibility(View.VISIBLE);
                    countDownText.setContentText(""+timer);

                }
            }
        });

        // The banner uses the same config holders as the other dialogs, and they must be loaded
        // before this runs.
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

    }

    @Override
    public void initListeners() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops rapid repeat taps, so the dismiss and the navigation happen once per real
                // press.
                if (ClickUtils.isFastDoubleClick(view)) return;

                dismiss();
                // The dialog is dismissed before navigating, so it is already closed when the rule
                // screen opens.
                QuickManager.INSTANCE.startWithAndroid(activity, "PROMOTION_RULE", "invite");
            }
        });
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_promotion_rule;
    }
}
