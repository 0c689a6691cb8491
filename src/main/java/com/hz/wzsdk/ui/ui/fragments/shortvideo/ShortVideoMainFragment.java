/*
 * Hosts the short-video section: a two-tab pager holding a recommend page and the category/history
 * page, a bottom banner ad, a floating ball and a one-time guide image. initView builds all of
 * this and stops the timer ad, and onDestroy restarts it with the activity. onResume marks the
 * start of event 26 and onPause ends it, each only when the network and SDK context are both
 * available. Changes in visibility post show and hide events for the float. The guide stays
 * visible until a saved flag is set, which happens on a click on either the guide or the float.
 */
package com.hz.wzsdk.ui.ui.fragments.shortvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.NoScrollViewPager;
import com.hz.wzsdk.common.widget.tablayout.SlidingTabLayout;
import com.hz.wzsdk.core.api.UiApi;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.adapter.base.TabPagerAdapter;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.window.ShortVideoFloatBallView;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdManager;
import com.lanmelor.AdRequester;
import com.lanmelor.EventBusHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.InnerAdManager;
import com.lanmelor.SdkInitializer3;

public class ShortVideoMainFragment extends BaseCoreFragment {


    private TabPagerAdapter mAdapter;

    private ImageView ivBack;
    private NoScrollViewPager mViewPager;
    private SlidingTabLayout mTabLayout;
    private FrameLayout flAdContainer;
    private ImageView ivShortVideoGuide;
    private ShortVideoFloatBallView mShortVideoFloat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_main;
    }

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

        ivShortVideoGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the guide, saves the flag so it stays hidden on later visits, and posts an
                // event for the next guide step.
                ivShortVideoGuide.setVisibility(View.GONE);
                SPUtils.putBoolean("is_short_video_guide_float_showed", true);
                EventBusHelper.getInstance().post("show_short_video_guide_next");

            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initView() {
        InnerAdManager.getInstance().stopTimerAd();
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.accumulate_value_show.key, DelayPutStatHelper.DelayPutStatMnum.accumulate_value_show.loc, true);
        ivBack = findViewById(R.id.iv_back);
        mViewPager = findViewById(R.id.nsv_video);
        mTabLayout = findViewById(R.id.tab_layout);
        // The float is built only once per fragment instance, so a recreated view reuses the
        // existing one.
        if (mShortVideoFloat == null) {
            //加载刷视频悬浮球
            mShortVideoFloat = (ShortVideoFloatBallView) UiApi.getInstance().buildShortVideoFloat(_mActivity);
        }

        // Clearing first keeps the page list at exactly two if initView runs again. The order must
        // match the titles array, recommend first.
        mFragments.clear();
        mFragments.add(new ShortVideoRecommendFragment());
        mFragments.add(new ShortVideoFragment());
        String[] titles = ResUtils.getStringArray(R.array.short_video_type);
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), mFragments, titles);
        // The offscreen limit equals the page count, so both child fragments are kept alive when
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);
        mViewPager.setNoScroll(false);
        flAdContainer = findViewById(R.id.fl_ad_container);
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getTvpagebottomad());
        ivShortVideoGuide = findViewById(R.id.iv_short_video_guide);
        // The guide image shows until the saved flag is true.
        if (SPUtils.getBoolean("is_short_video_guide_float_showed", false)) {
            ivShortVideoGuide.setVisibility(View.GONE);
        } else {
            ivShortVideoGuide.setVisibility(View.VISIBLE);
        }
        if (mShortVideoFloat != null) {
            mShortVideoFloat.setFloatCallback(new ShortVideoFloatBallView.FloatCallback() {
                @Override
                public void onFloatClicked() {
                    ivShortVideoGuide.setVisibility(View.GONE);
                    SPUtils.putBoolean("is_short_video_guide_float_showed", true);
                }

                @Override
                public void onStateChanged(int currentState) {
                    // Float state 1 shows the first guide image, states 2 and 4 show the second,
                    // and state 3 hides the guide; any other state changes nothing.
                    if (currentState == 1) {
                        ivShortVideoGuide.setImageResource(R.drawable.ic_float_view_guide_1);
                    } else if (currentState == 2 || currentState == 4) {
                        ivShortVideoGuide.setImageResource(R.drawable.ic_float_view_guide_2);
                    } else if (currentState == 3) {
                        ivShortVideoGuide.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InnerAdManager.getInstance().startWithActivity(_mActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        HzLogger.debugDefault("ShortVideoMainFragment onPause");
        // Uses the same guard as the markStart call in onResume, so the end is recorded only under
        // the conditions in which a start would have been.
        if (NetworkUtils.isNetworkAvailable() && SdkInitializer3.getContext() != null) {
            AdRequester.addEventEnd(26);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        HzLogger.debugDefault("ShortVideoMainFragment onResume");
        if (NetworkUtils.isNetworkAvailable() && SdkInitializer3.getContext() != null) {
            AdRequester.markStart(26);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the float as soon as this section is hidden. Showing it again is delayed in
        // onSupportVisible.
        EventBusHelper.getInstance().post("hide_short_video_float");
    }

    @Override
    public void onSupportVisible(boolean isFirstVisible) {
        super.onSupportVisible(isFirstVisible);
        // Shows the float after one second, but only if the section is still visible then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSupportVisible()) {
                    EventBusHelper.getInstance().post("show_short_video_float");
                }
            }
        }, 1000);
    }
}
