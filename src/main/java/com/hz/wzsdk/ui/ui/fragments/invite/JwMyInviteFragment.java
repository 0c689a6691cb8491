/*
 * Hosts two tabs, JwInviteMyDiscipleFragment and JwInviteRegressFragment, under a header with the
 * invite count, return-user count, total reward and a tip whose text depends on the selected tab.
 * Header data reaches setData by two paths: this fragment's own presenter request in initData and
 * InviteRecordListBean events from the event bus, which JwInviteRegressFragment posts. setData
 * caches the bean so that a tab change from the pager or the switch button can redraw the tip from
 * the last data. initFragments binds the switch button to the pager and needs both views already
 * found, so initView calls it after the lookups.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.NoScrollViewPager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.adapter.base.TabPagerAdapter;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.view.SwitchButton;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteRecordListBean;
import com.lanmelor.InjectPresenter;
import com.lanmelor.PriceFormatter;
import com.lanmelor.AdManager;
import com.lanmelor.InviteCallback;
import com.lanmelor.InviteDisciplePresenter;
import com.hz.wzsdk.ui.entity.invite.InviteApprentTaskBean;

/**
 * <p>
 * des: 我的好友邀请
 */
public class JwMyInviteFragment extends BaseCoreFragment implements InviteCallback {

    private LinearLayout ll_back;
    private NoScrollViewPager mViewPager;
    private SwitchButton switchButton;
    private FrameLayout flAdContainer;
    private TextView tvMyDisciple;
    private TextView tvMyReturn;
    private TextView tvMyInviteReward;
    private TextView tvMyInviteTips;
    /**
     * Only picks the tab selected at start; currentPosition tracks the tab on screen and chooses
     * the tip text.
     */
    private int mCurrentIndex = 0;
    private int currentPosition;
    private InviteRecordListBean inviteRecordListBean;
    @InjectPresenter
    public InviteDisciplePresenter presenter;

    public static JwMyInviteFragment newInstance() {
        Bundle bundle = new Bundle();
        JwMyInviteFragment fragment = new JwMyInviteFragment();
        fragment.addSupportArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_invite;
    }

    @Override
    public void initView() {
        //数据上报 好友邀请记录页面打开
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.all_earnings_show.key,
                DelayPutStatHelper.DelayPutStatMnum.all_earnings_show.loc, true);
        ll_back = findViewById(R.id.ll_back);
        switchButton = findViewById(R.id.sb_tab);
        mViewPager = findViewById(R.id.nsvp_income);
        flAdContainer = findViewById(R.id.fl_ad_container);
        tvMyDisciple = findViewById(R.id.tv_my_disciple);
        tvMyReturn = findViewById(R.id.tv_my_return);
        tvMyInviteReward = findViewById(R.id.tv_my_invite_reward);
        tvMyInviteTips = findViewById(R.id.tv_my_invite_tips);
        initFragments();
        // Sets the first tab's tip before any data arrives, matching the starting tab.
        tvMyInviteTips.setText(ResUtils.getString(R.string.my_invite_tips_title1));
        // The banner uses the page-bottom ad location from the shared config.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public void initListener() {
        super.initListener();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager swipes and switch taps both store the position and redraw from the cached
                // bean; before any data the cache is null and setData leaves the header untouched.
                currentPosition = position;
                setData(inviteRecordListBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        switchButton.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(View view, int position) {
                currentPosition = position;
                setData(inviteRecordListBean);
            }
        });
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Only InviteRecordListBean events reach setData; every other event goes only to the base
        // handler.
        if (event != null && event instanceof InviteRecordListBean) {
            setData((InviteRecordListBean) event);
        }
    }

    private void setData(InviteRecordListBean data) {
        // The cache is replaced before the null check; the callers here pass a fresh non-null bean
        // or the cache itself.
        inviteRecordListBean = data;
        if (data != null) {
            tvMyDisciple.setText(String.valueOf(inviteRecordListBean.getInviteNum()));
            tvMyReturn.setText(String.valueOf(inviteRecordListBean.getReturnUserNum()));
            tvMyInviteReward.setText(PriceFormatter.formatTwoDecimals(inviteRecordListBean.getRewardAmount()));
            // Positions other than 0 and 1 leave the tip as it was.
            if (currentPosition == 0) {
                tvMyInviteTips.setText(ResUtils.getString(R.string.my_invite_tips_title1));
            } else if (currentPosition == 1) {
                //回归
                String regress = getString(R.string.my_invite_tips_title2, String.valueOf(inviteRecordListBean.getReturnUserDay()));
                tvMyInviteTips.setText(Html.fromHtml(regress));
            }
        }
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * 初始化Fragments
     */
    public void initFragments() {
        // mFragments is cleared first so a repeated call does not add the two pages twice.
        mFragments.clear();
        mFragments.add(JwInviteMyDiscipleFragment.newInstance());
        mFragments.add(JwInviteRegressFragment.newInstance());
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),
                mFragments, ResUtils.getStringArray(R.array.my_invite));
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(false);
        switchButton.setViewPager(mViewPager);
        // The offscreen limit equals the page count, 2, so both pages stay alive instead of being
        // recreated when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // mCurrentIndex is 0, so the switch starts on the first tab.
        switchButton.setCurrentItem(mCurrentIndex);
    }


    private void getData() {
        presenter.loadInviteDetails();
    }

    @Override
    public void getInviteDetails(InviteRecordListBean bean, boolean isInviteState) {
        // A failed request keeps what the pages have posted.
        if (bean != null) {
            setData(bean);
        }
    }

    @Override
    public void getInviteTaskDetails(InviteApprentTaskBean bean, boolean result) {
    }
}
