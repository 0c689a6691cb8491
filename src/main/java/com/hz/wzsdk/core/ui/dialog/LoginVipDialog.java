/*
 * A non-cancelable VIP login prompt at 78% width. Each time its views are set up it records a
 * pop_try_login stat and shows a banner ad. A debounced click on the login button passes control
 * to the ConfirmCallback given at construction.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.lanmelor.AdManager;

/**
 * <p>成为VIP</p>
 */
public class LoginVipDialog extends AdDialog {
    private Activity activity;
    private FrameLayout adContainer;
    private TextView loginButton;

    /**
     * May be null, in which case the login button does nothing.
     */
    private CommonOneBtnDialog.ConfirmCallback loginCallback;

    public LoginVipDialog(Activity activity, CommonOneBtnDialog.ConfirmCallback callback) {
        super(activity);
        this.activity = activity;
        this.loginCallback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_login_vip;
    }

    @Override
    public boolean shouldShowCloseButton() {
        // Together with cancel off and no close button, nothing in this class dismisses the
        // dialog; any dismissal has to come from loginCallback or the caller.
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public void initAdViews() {

        // The stat is recorded each time initAdViews runs, and before the views are bound.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_try_login.key, DelayPutStatHelper.DelayPutStatMnum.pop_try_login.loc, true);

        loginButton = findViewById(R.id.tv_login);
        adContainer = findViewById(R.id.fl_ad_container);

        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

    }

    @Override
    public void initListeners() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                // The dialog stays open after the callback; closing it is up to the callback.
                if (loginCallback != null) loginCallback.onConfirm();
            }
        });
    }
}
