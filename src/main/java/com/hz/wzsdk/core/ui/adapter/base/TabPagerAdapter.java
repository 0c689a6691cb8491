package com.hz.wzsdk.core.ui.adapter.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each (titles may be shorter than the pages; the rest have none).
 * Only the current page is resumed, so a page's onResume runs after its lazy initView.
 */
public class TabPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<? extends T> mFragments;
    private final String[] mTitles;

    public TabPagerAdapter(FragmentManager fm, List<? extends T> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
