/*
 * Shows a privacy consent dialog with agree and disagree buttons, links to the service agreement
 * and privacy pages, and a banner ad. initAdViews looks up every view, requests the banner into
 * fl_ad_container and registers a countdown listener. That listener keeps a countdown label
 * visible until the count reaches zero, then enables both buttons. initListeners wires the clicks
 * using fields assigned in initAdViews, so it depends on that method having run first. Each button
 * reports to the optional OnAuthCallback and then dismisses; each link click records a throttled
 * statistic and opens WebViewActivity.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.activity.WebViewActivity;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

/**
 * 隐私授权弹窗
 */
public class PrivacyAuthDialog extends AdDialog {
    /**
     * Serves as the Intent context and the caller of startActivity for both links, and as the host
     * Activity for the banner request.
     */
    public Activity hostActivity;

    public TextView tvLeft;
    public MultipleTextView btnCountDown;
    public TextView tvRight;
    public TextView tvAgreement;
    public TextView tvPrivacy;
    public FrameLayout adContainer;
    public OnAuthCallback callback;

    public PrivacyAuthDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
        this.hostActivity = activity;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public void initListeners() {
        tvLeft.setOnClickListener(this::handleDisagree);
        tvRight.setOnClickListener(this::handleAgree);
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast double-click check drops repeated taps, so one tap records one
                // statistic and opens one page.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.key, DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.loc);
                openWebPage(ContentConfig.mBaseFinalBean.getSimpleWebUrlConstants().getService_protocol_url());
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.key, DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.loc);
                // The company parameter is appended with no value, giving a URL of the form
                // user_protocol_url?name=<app name>&company=.
                String companyParam = "&company=";

                openWebPage(ContentConfig.mBaseFinalBean.getSimpleWebUrlConstants().getUser_protocol_url() + "?name=" + AppUtils.getAppName() + companyParam);
            }
        });
    }

    public final void openWebPage(String url) {
        // Any Throwable from building or starting the Intent is swallowed, so a failed launch
        // leaves the dialog as it was with nothing reported.
        try {
            Intent intent = new Intent(hostActivity, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            hostActivity.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void initAdViews() {
        tvAgreement = findViewById(R.id.ctv_agreement);
        tvPrivacy = findViewById(R.id.ctv_privacy);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        adContainer = findViewById(R.id.fl_ad_container);
        btnCountDown = findViewById(R.id.mtv_btn_count_down);

        AdManager.getInstance().showBannerAd(hostActivity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long countdown) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + countdown);
                // Zero or a negative value ends the countdown: both buttons become enabled and the
                // label is hidden. A positive value such as 3 keeps the label visible showing "3".
                if (countdown <= 0) {
                    tvLeft.setEnabled(true);
                    tvRight.setEnabled(true);
                    btnCountDown.setVisibility(View.GONE);
                } else {
                    btnCountDown.setVisibility(View.VISIBLE);
                    btnCountDown.setContentText(countdown + "");
                }
            }
        });
    }


    private void handleDisagree(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        // The callback runs before dismiss, and a null callback still lets the dialog close.
        if (null != callback) {
            callback.onDisagree();
        }
        dismiss();
    }

    /**
     * Follows the same order as handleDisagree: ignore a double tap, notify onAgree if a callback
     * is set, then dismiss.
     */
    private void handleAgree(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        if (null != callback) {
            callback.onAgree();
        }
        dismiss();
    }

    /**
     * Clicks read this field at the moment they happen, so a callback set at any point before the
     * first tap is the one used.
     */
    public void setCallback(OnAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_privacy_auth;
    }

    public interface OnAuthCallback {
        void onAgree();

        void onDisagree();
    }
}
