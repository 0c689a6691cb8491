/*
 * Moves the strip's ViewPager forward one page on each click, for example from page 2 to page 3.
 * The pager is read from mPager at click time rather than stored.
 */
package com.lanmelor;

import android.view.View;

import androidx.novel.viewpager.widget.PagerTabStrip;
import androidx.novel.viewpager.widget.ViewPager;

public class PagerTabStripNextListener implements View.OnClickListener {
    public final PagerTabStrip pagerTabStrip;
    public PagerTabStripNextListener(PagerTabStrip strip) {
        this.pagerTabStrip = strip;
    }

    @Override
    public void onClick(View view) {
        ViewPager viewPager = pagerTabStrip.mPager;
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
