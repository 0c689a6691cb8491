package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.view.View;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.widget.NoScrollViewPager;
import com.hz.wzsdk.core.ui.adapter.base.TabPagerAdapter;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.view.SwitchButton;
import com.hz.wzsdk.ui.R;

/**
 * My invite income: three tabs of JwInviteIncomeListFragment, by day (type 0), from new users
 * (type 1) and from promotion (type 2).
 */
public class JwInviteIncomeFragment extends BaseCoreFragment {
    private SwitchButton switchButton;

    public static JwInviteIncomeFragment newInstance() {
        JwInviteIncomeFragment fragment = new JwInviteIncomeFragment();
        fragment.addSupportArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_income;
    }

    @Override
    public void initView() {
        switchButton = findViewById(R.id.sb_tab);
        mViewPager = findViewById(R.id.nsvp_income);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mFragments.clear();
        for (int type = 0; type < 3; type++) {
            mFragments.add(JwInviteIncomeListFragment.newInstance(type));
        }
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), mFragments,
                ResUtils.getStringArray(R.array.invite_income_tabs)));
        mViewPager.setNoScroll(false);
        mViewPager.setOffscreenPageLimit(mFragments.size());
        switchButton.setViewPager(mViewPager);
    }

    @Override
    public void initData() {
    }
}
