package com.hz.wzsdk.core.ui.adapter.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each (titles may be shorter than the pages; the rest have none).
 */
public class TabPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<? extends T> mFragments;
    private final String[] mTitles;

    public TabPagerAdapter(FragmentManager fm, List<? extends T> fragments, String[] titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
