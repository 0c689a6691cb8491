/*
 * Builds and restyles the home tab host. createTabs delegates to the base controller, passing a
 * TabSelectListener bound to this controller and the stored tab tag. createTabHost colors the
 * inherited tabHost and attaches a TabChangedHandler that receives both this controller and that
 * host. refreshTabItems repaints the host background, then reloads the icons and colors of each
 * NovelShelfTabItemView from that view's own tab info.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TabHost;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfTabItemView;
import com.baidu.searchbox.novel.common.ui.bdview.tabs.HomeFragmentTabHost;

import java.util.List;

import app.core.ui.base.HostActivity;

/**
 * Custom controller for the home tabs
 */
public class HomeTabsController extends TabHostController {
    public HomeTabSelector tabSelector;

    /**
     * Tag handed to the base createTabs, fixed at construction.
     */
    public String tabTag;

    public HomeTabsController(String tabTag) {
        this.tabTag = tabTag;
    }

    public HomeFragmentTabHost createTabs(
            final HostActivity activity, List<TabItem> tabs) {
        return super.createTabs(activity, tabs, new TabSelectListener(this), tabTag);
    }

    /**
     * create TabHost
     *
     * @return TabHost
     */
    @SuppressLint("PrivateResource")
    public HomeFragmentTabHost createTabHost() {
        // Works on the tabHost already held by the base class rather than creating a new host, so
        // that field must be set before this is called.
        HomeFragmentTabHost tabHeadHost = tabHost;
        tabHeadHost.setBackgroundColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC19));
        tabHeadHost.setOnTabChangedListener(new TabChangedHandler(this, tabHeadHost));
        return tabHeadHost;
    }

    @SuppressLint("PrivateResource")
    public void refreshTabItems(boolean isNightMode) {
        TabHost tabHost1 = tabHost;
        tabHost1.setBackgroundColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC19));
        // 根据tab的个数，遍历tab列表刷新tab
        int tabCount = tabHost1.getTabWidget().getTabCount();
        for (int index = 0; index < tabCount; index++) {
            View childTabView = tabHost1.getTabWidget().getChildTabViewAt(index);
            // Child views of other types are skipped and keep their current look.
            if (childTabView instanceof NovelShelfTabItemView) {
                NovelShelfTabItemView tabItemView = (NovelShelfTabItemView) childTabView;
                tabItemView.setTabIcons(tabItemView.getHomeTabInfo());
                tabItemView.refreshTabColor(tabItemView.getHomeTabInfo());
            }
        }
    }
}
