package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanmelor.PagerTabBarRunnable;
import com.lanmelor.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab host's bar: its tab titles in an AdapterLinearLayout. A tap goes through the layout's
 * ItemClickHandler to the bar's listener (the host's TabSelectedHandler); added tabs are laid out
 * by a posted refresh (PagerTabBarRunnable).
 */
public class NovelBdPagerTabBar extends FrameLayout {
    public final AdapterLinearLayout tabLayout;
    public final List<TabItem> tabItems = new ArrayList<>();
    public BdPagerTabHost tabHost;
    public Listener listener;
    public ColorStateList tabTextColor;
    public int tabTextSize;
    public boolean boldWhenSelect;

    public NovelBdPagerTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new AdapterLinearLayout(context, null);
        ItemClickHandler handler = new ItemClickHandler();
        handler.tabBar = this;
        tabLayout.tabListener = handler;
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a tab title; the bar shows it with the next refresh. */
    public void addTab(TabItem item) {
        tabItems.add(item);
        post(new PagerTabBarRunnable(this));
    }

    /** Lays out the tab titles again with the bar's text style, the host's page selected. */
    public static void refreshTabs(NovelBdPagerTabBar bar) {
        AdapterLinearLayout layout = bar.tabLayout;
        if (layout.getChildCount() != bar.tabItems.size()) {
            layout.removeAllViews();
            for (TabItem item : bar.tabItems) {
                TextView view = new TextView(bar.getContext());
                view.setText(item.text != null ? item.text : item.title);
                view.setGravity(Gravity.CENTER);
                layout.addTabView(view, new AdapterLinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView view = (TextView) layout.getChildAt(i);
            if (bar.tabTextColor != null) {
                view.setTextColor(bar.tabTextColor);
            }
            if (bar.tabTextSize > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, bar.tabTextSize);
            }
        }
        bar.selectTab(bar.tabHost != null ? bar.tabHost.getSelectedPosition() : layout.selectedPosition);
    }

    /** Shows the tab at position selected (bold when the host asks for it). */
    public void selectTab(int position) {
        tabLayout.selectTab(position);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTypeface(boldWhenSelect && i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public static BdPagerTabHost getTabHost(NovelBdPagerTabBar bar) {
        return bar.tabHost;
    }

    public static Listener getListener(NovelBdPagerTabBar bar) {
        return bar.listener;
    }

    /** The tab layout's listener: it knows its bar. */
    public static class ItemClickHandler extends AdapterLinearLayout.TabListener {
        public NovelBdPagerTabBar tabBar;
    }

    /** The base of the bar's tab selection listener. */
    public static class Listener {
    }
}
