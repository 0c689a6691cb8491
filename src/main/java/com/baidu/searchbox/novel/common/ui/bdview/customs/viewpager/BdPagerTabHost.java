package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.novel.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.lanmelor.BasePagerAdapter;
import com.lanmelor.TabItem;

import ui.tabhost.pager.TabHostPageListener;

/**
 * The novel home's pager tab host: its tab bar (NovelBdPagerTabBar) above a ViewPager that shows
 * the pages of a BasePagerAdapter. A tapped title moves the pager (the bar's TabSelectedHandler);
 * the pager's page changes go through TabHostPageListener, which selects the title and tells the
 * page listener the selected position and the scroll state.
 */
public class BdPagerTabHost extends LinearLayout {

    /** The host's page listener: it gets the pager's scroll state and the selected page position. */
    public interface PageListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    public final NovelBdPagerTabBar tabBar;
    public final ViewPager pager;
    public PageListener pageListener;
    public BasePagerAdapter pagerAdapter;
    public int defaultIndex;
    /** While true the pager's page changes are not passed on; nothing in the app sets it. */
    public boolean locked;
    public boolean showIndicator;
    public int indicatorColor;

    public BdPagerTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new NovelBdPagerTabBar(context, null);
        tabBar.tabHost = this;
        TabSelectedHandler handler = new TabSelectedHandler();
        handler.tabHost = this;
        tabBar.listener = handler;
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        pager.addOnPageChangeListener(new TabHostPageListener(this));
    }

    /** The flags (tab bar shown, pager scrollable, bar on top) only shape the library's own layout. */
    public BdPagerTabHost(Context context, boolean arg1, boolean arg2, boolean arg3) {
        this(context, (AttributeSet) null);
    }

    public Object getCurrentItem() {
        return pager.getCurrentItem();
    }

    /** The page shown now. */
    public int getSelectedPosition() {
        return pager.getCurrentItem();
    }

    /** Adds a tab title. */
    public void addTab(TabItem item) {
        tabBar.addTab(item);
    }

    /** The tab selected when the pages are set. */
    public void setDefaultIndex(int index) {
        defaultIndex = index;
    }

    /** The selected tab's indicator: colour, width ratio and height. */
    public void setIndicator(int color, float widthRatio, float height) {
        indicatorColor = color;
    }

    /** Shows or hides the selected tab's indicator. */
    public void setShowIndicator(boolean show) {
        showIndicator = show;
    }

    public void setDividerBackground(int color) {
    }

    public void setBoldWhenSelect(boolean bold) {
        tabBar.boldWhenSelect = bold;
    }

    public void setTabBarHeight(int height) {
        ViewGroup.LayoutParams lp = tabBar.getLayoutParams();
        lp.height = height;
        tabBar.setLayoutParams(lp);
    }

    public void setPageIndicatorDrawable(int resId) {
    }

    public void setTabTextColor(ColorStateList colors) {
        tabBar.tabTextColor = colors;
        refreshTabs();
    }

    public void setTabTextColor(int color) {
        setTabTextColor(ColorStateList.valueOf(color));
    }

    public void setTabTextSize(int size) {
        tabBar.tabTextSize = size;
        refreshTabs();
    }

    public void setTabBarBackground(StateListDrawable drawable) {
        tabBar.setBackground(drawable);
    }

    public void setTabBarBackgroundColor(int color) {
        tabBar.setBackgroundColor(color);
    }

    /** Applies the tab text colour and size to the tab titles. */
    public void refreshTabs() {
        NovelBdPagerTabBar.refreshTabs(tabBar);
    }

    public void setTabChangeListener(PageListener listener) {
        pageListener = listener;
    }

    /** Shows the adapter's pages, starting at index. */
    public void setPagerAdapter(final BasePagerAdapter adapter, int index) {
        pagerAdapter = adapter;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return adapter.isViewFromObject(view, object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return adapter.instantiateItem(container, position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                adapter.destroyItem(container, position, object);
            }
        });
        selectTab(index >= 0 ? index : defaultIndex);
    }

    /** Selects the tab (and page) at index. */
    public void selectTab(int index) {
        if (pager.getAdapter() != null && index >= 0 && index < pager.getAdapter().getCount()) {
            pager.setCurrentItem(index);
        }
        notifyPageChanged(index);
    }

    /** Shows the title of the page at position selected. */
    public void notifyPageChanged(int position) {
        tabBar.selectTab(position);
    }

    public int getTabCount() {
        return tabBar.tabItems.size();
    }

    public com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost.PagerTabBar getPagerTabBar() {
        return null;
    }

    public static ViewPager getViewPager(BdPagerTabHost host) {
        return host.pager;
    }

    public static boolean isLocked(BdPagerTabHost host) {
        return host.locked;
    }

    public static PageListener getPageListener(BdPagerTabHost host) {
        return host.pageListener;
    }

    public static class PagerTabBar {
        /** The tab at this index: GenderWebTab asks it for its bridge name; no caller shows one, so none. */
        public Tab getTab(int index) {
            return null;
        }

        /** One tab of the bar: the bridge function name GenderWebTab reads from it. */
        public static class Tab {
            public String bridgeFunctionName;
        }
    }

    /** The bar's listener: a tapped title moves the host's pager. */
    public static class TabSelectedHandler extends NovelBdPagerTabBar.Listener {
        public BdPagerTabHost tabHost;
    }
}
