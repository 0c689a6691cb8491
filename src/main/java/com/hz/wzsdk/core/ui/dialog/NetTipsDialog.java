/*
 * A non-cancelable network notice at 85% width. It has no ad and no countdown, and it shows a
 * close button built from a separate button layout, with no views bound and no listeners set here.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.hz.wzsdk.core.R;

/**
 * <p>网络提示</p>
 */
public class NetTipsDialog extends AdDialog {

    public NetTipsDialog(Activity activity) {
        // The 3000L value is passed to AdDialog's two-argument constructor; what it controls is
        // decided there.
        super(activity, 3000L);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.85f);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_net_tips;
    }

    @Override
    public boolean shouldShowCloseButton() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    /**
     * The content layout is static, so there is nothing to bind.
     */
    @Override
    public void initAdViews() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Two layouts are supplied: the content layout above and this button layout from
     * getCloseLayoutId.
     */
    @Override
    public int getCloseLayoutId() {
        return R.layout.dialog_got_button_layout;
    }
}
