/*
 * Shows promotion rules as an image loaded from a URL, plus a bottom banner ad. The "params"
 * argument read in initView picks the source: "invite" asks for the invite config, "mulinvite"
 * asks for multi-fission info, and any other value sends no request. Each time onSupportVisible
 * runs, it shows a loading view and repeats the request, and the matching callback hides the
 * loader and loads the image.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;
import com.lanmelor.InjectPresenter;
import com.lanmelor.InviteView;
import com.lanmelor.AdManager;
import com.lanmelor.FissionInvitePresenter;

/**
 * <p>描述：推广规则</p>
 */
public class JwInvitePromoteRuleFragment extends BaseCoreFragment implements InviteView {

    @InjectPresenter
    public FissionInvitePresenter presenter;
    private ImageView tvPromotionContent;
    private ImageView ivBack;
    private FrameLayout flAdBannerContainer;
    private FrameLayout adContainer;
    /**
     * Read in initView; while it is null, getData sends no request.
     */
    private String params;

    private void getData() {
        if (TextUtils.equals(params, "invite")) {
            presenter.loadInviteConfig();
        } else if (TextUtils.equals(params, "mulinvite")) {
            presenter.loadMultiFissionInfo();
        }
    }

    @Override
    public void onSupportVisible(boolean visible) {
        // Runs on every call whatever the visible value is, so each call shows the loader and
        // requests again.
        super.onSupportVisible(visible);
        showLoading();
        getData();
    }

    public static JwInvitePromoteRuleFragment newInstance() {
        Bundle bundle = new Bundle();
        JwInvitePromoteRuleFragment fragment = new JwInvitePromoteRuleFragment();
        fragment.addSupportArguments(bundle);
        return fragment;
    }

    /**
     * Empty because loading is started from onSupportVisible instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                pop();
            }
        });
    }

    @Override
    public void initView() {
        params = getSupportArguments().getString("params");
        DelayPutStatHelper.getInstance().putStat(
                DelayPutStatHelper.DelayPutStatMnum.promotion_rules_show.key, DelayPutStatHelper.DelayPutStatMnum.promotion_rules_show.loc, true);
        tvPromotionContent = (ImageView) findViewById(R.id.tv_promotion_content);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        flAdBannerContainer = (FrameLayout) findViewById(R.id.fl_ad_banner_container);
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_rule;
    }

    @Override
    public void getInviteConfig(InviteConfigBean response) {
        hideLoading();
        // A null config only hides the loader, and the image view keeps its earlier content.
        if (response != null) {
            GlideUtils.with(getContext(), response.getPromotionRule(), tvPromotionContent);
        }
    }

    @Override
    public void multiFissionInfo(MultiFissionInfoBean data) {
        hideLoading();
        if (data != null) {
            // Same image path as getInviteConfig, with the URL taken from the multi-fission info.
            GlideUtils.with(getContext(), data.getPromotionRule(), tvPromotionContent);
        }
    }

    @Override
    public void multiFissionInfoFail(String msg) {
        // A failure shows the message and hides the loader, and the image is left unchanged.
        ToastUtils.toast(msg);
        hideLoading();
    }
}
