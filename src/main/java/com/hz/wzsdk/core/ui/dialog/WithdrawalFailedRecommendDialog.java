/*
 * Offers another app after a withdrawal fails. It shows the app's name and icon from a
 * WithdrawalRecommendBean and, on tap, opens that app's product detail page through QuickManager
 * before closing. The constructor blocks outside-tap and back-key cancellation and sets the width
 * to 85%. The base dialog's back, ad and interval hooks are all answered true.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.dialog.WithdrawalRecommendBean;

public class WithdrawalFailedRecommendDialog extends AdDialog {

    public ImageView appLogoView;
    public TextView appNameView;
    public TextView withdrawButton;
    public WithdrawalRecommendBean recommendBean;

    public WithdrawalFailedRecommendDialog(Activity activity, WithdrawalRecommendBean recommendBean) {
        super(activity);
        setCanceledOnTouchOutside(false);//点击外部不消失
        setCancelable(false);//点击返回键不消失
        setGravityWidth(Gravity.CENTER, 0.85);
        this.recommendBean = recommendBean;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_withdrawal_failed_recommend;
    }

    @Override
    public void initAdViews() {
        appLogoView = this.findViewById(R.id.iv_app_logo);
        appNameView = this.findViewById(R.id.tv_app_name);
        withdrawButton = this.findViewById(R.id.tv_withdraw);

        // A null bean leaves the layout's default name and icon. The icon load is passed 7dp
        // converted to pixels for the current screen density.
        if (recommendBean != null) {
            appNameView.setText(recommendBean.getAppShowName());
            GlideUtils.with(getContext(), recommendBean.getAppIconPath(), appLogoView,
                    ScreenUtils.dp2px(getContext(), 7));
        }
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public void initListeners() {
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail target is the app ID with "auto" appended, so ID 42 gives "42auto".
                // The dialog is dismissed even when there is no bean to open.
                if (recommendBean != null) {
                    QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", recommendBean.getAppId() + "auto");
                }
                dismiss();
            }
        });
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }
}
