package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanmelor.BasePagerAdapter;
import com.lanmelor.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the novel UI library's pager tab host (outside code no registry serves): a row of
 * tab titles above a ViewPager that shows the pages of a BasePagerAdapter. A tapped title selects
 * its page; the page listener hears the selected position (g) and the scroll state (f).
 */
public class BdPagerTabHost extends LinearLayout {

    /** The host's page listener: f gets the pager's scroll state, g the selected page position. */
    public interface b {
        void f(int state);

        void g(int position);
    }

    public final LinearLayout tabBar;
    public final androidx.viewpager.widget.ViewPager pager;
    public final List<TabItem> tabItems = new ArrayList<>();
    public final List<TextView> tabViews = new ArrayList<>();
    public b pageListener;
    public BasePagerAdapter pagerAdapter;
    public int defaultIndex;
    public boolean boldWhenSelect;
    public boolean showIndicator;
    public int indicatorColor;
    public ColorStateList tabTextColor;
    public int tabTextSize;

    public BdPagerTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new androidx.viewpager.widget.ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStates(position);
                if (pageListener != null) {
                    pageListener.g(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) {
                    pageListener.f(state);
                }
            }
        });
    }

    /** The flags (tab bar shown, pager scrollable, bar on top) only shape the library's own layout. */
    public BdPagerTabHost(Context context, boolean arg1, boolean arg2, boolean arg3) {
        this(context, (AttributeSet) null);
    }

    public Object getCurrentItem() {
        return pager.getCurrentItem();
    }

    /** Adds a tab title. */
    public void wouaoząwouaozౖą(TabItem item) {
        tabItems.add(item);
        TextView view = new TextView(getContext());
        view.setText(item.text != null ? item.text : item.title);
        view.setGravity(Gravity.CENTER);
        final int index = tabViews.size();
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tZBK9ĕtZBK9ฤĕ(index);
            }
        });
        tabViews.add(view);
        tabBar.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** The tab selected when the pages are set. */
    public void NgFxIaćNgFxIaટć(int index) {
        defaultIndex = index;
    }

    /** The selected tab's indicator: colour, width ratio and height. */
    public void ho8mkĉho8mk͜ĉ(int color, float widthRatio, float height) {
        indicatorColor = color;
    }

    /** Shows or hides the selected tab's indicator. */
    public void LNDLHČLNDLH҅Č(boolean show) {
        showIndicator = show;
    }

    public void setDividerBackground(int color) {
    }

    public void setBoldWhenSelect(boolean bold) {
        boldWhenSelect = bold;
    }

    public void setTabBarHeight(int height) {
        ViewGroup.LayoutParams lp = tabBar.getLayoutParams();
        lp.height = height;
        tabBar.setLayoutParams(lp);
    }

    public void setPageIndicatorDrawable(int resId) {
    }

    public void setTabTextColor(ColorStateList colors) {
        tabTextColor = colors;
        ymGUnwĆymGUnwОĆ();
    }

    public void setTabTextColor(int color) {
        setTabTextColor(ColorStateList.valueOf(color));
    }

    public void setTabTextSize(int size) {
        tabTextSize = size;
        ymGUnwĆymGUnwОĆ();
    }

    public void setTabBarBackground(StateListDrawable drawable) {
        tabBar.setBackground(drawable);
    }

    public void setTabBarBackgroundColor(int color) {
        tabBar.setBackgroundColor(color);
    }

    /** Applies the tab text colour and size to the tab titles. */
    public void ymGUnwĆymGUnwОĆ() {
        for (TextView view : tabViews) {
            if (tabTextColor != null) {
                view.setTextColor(tabTextColor);
            }
            if (tabTextSize > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            }
        }
        updateTabStates(pager.getCurrentItem());
    }

    public void setTabChangeListener(b listener) {
        pageListener = listener;
    }

    /** Shows the adapter's pages, starting at index. */
    public void nip33ċnip33Ҥċ(final BasePagerAdapter adapter, int index) {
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
        tZBK9ĕtZBK9ฤĕ(index >= 0 ? index : defaultIndex);
    }

    /** Selects the tab (and page) at index. */
    public void tZBK9ĕtZBK9ฤĕ(int index) {
        if (pager.getAdapter() != null && index >= 0 && index < pager.getAdapter().getCount()) {
            pager.setCurrentItem(index);
        }
        updateTabStates(index);
    }

    public void updateTabStates(int selected) {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView view = tabViews.get(i);
            view.setSelected(i == selected);
            view.setTypeface(boldWhenSelect && i == selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public int getTabCount() {
        return tabItems.size();
    }

    public com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost.PagerTabBar getPagerTabBar() {
        return null;
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost.ViewPager getViewPager(Object arg0) {
        return null;
    }

    public static class PagerTabBar {
        /** The tab at this index; the stand-in bar has none. */
        public Tab fjJQ4lĄfjJQ4lৌĄ(int index) {
            return null;
        }

        /** One tab of the bar: its title. */
        public static class Tab {
            public String fjJQ4lĄfjJQ4lৌĄ;
        }
    }

    public static class TabSelectedHandler extends com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar.Listener {
        public Object tabHost;
    }

    public static class ViewPager {
        public static void setCurrentItem(int arg0) {
        }

    }

}
