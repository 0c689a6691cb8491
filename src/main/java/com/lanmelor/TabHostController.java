/*
 * Builds the fragment tab host for an activity from a list of tab descriptions, adds one indicator
 * view per usable tab, picks the starting tab and sends tab changes to a shared listener. The
 * inflated host, the tab list and the chosen tag stay in fields for later use.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.HomeFragmentTabHost;
import com.baidu.searchbox.novel.common.ui.bdview.tabs.TabItemViewLayout;

import java.util.List;

import app.core.ui.base.HostActivity;

public abstract class TabHostController {
    public final TabHost.OnTabChangeListener tabChangeListener = new TabChangeHandler(this);

    public List<TabItem> tabItems;
    public HomeFragmentTabHost tabHost;
    public String currentTag;

    public HomeFragmentTabHost createTabs(HostActivity activity, List<TabItem> tabs, TabViewFactory tabUiFactory, String tabTag) {

        // A missing factory is replaced with a default one, and either way the factory gets the
        // new tab host before any tab view is created.
        if (tabUiFactory == null) {
            tabUiFactory = new TabViewFactory();
        }

        ViewGroup containerView = (ViewGroup) activity.findViewById(android.R.id.content);
        tabHost = (HomeFragmentTabHost) LayoutInflater.from(activity)
                .inflate(com.example.novelaarmerge.R.layout.novel_home_fragment_tabs, containerView, false);
        // Inflated with attachToRoot false, so the caller must add the returned host to a view
        // tree; setup has to run before addTab.
        tabHost.setup(activity, activity.getSupportFragmentManager(), android.R.id.tabcontent);

        tabUiFactory.tabHost = tabHost;
        tabItems = tabs;

        // Only the first usable tab (or the one matching tabTag) becomes the current one
        boolean b = true;
        for (TabItem tabItem : tabItems) {
            Class<?> tabClass = tabItem.tabClass;
            View.OnClickListener tabClickListener = tabItem.clickListener;
            // A tab with neither a fragment class nor a click listener is skipped and gets no
            // view.
            if (tabClass == null && tabClickListener == null) {
                continue;
            }
            // The flag lets only one tab be chosen: the first usable one when tabTag is empty,
            // else the first whose label equals tabTag; if none matches, currentTag keeps its
            // earlier value.
            if (b && TextUtils.isEmpty(tabTag) ||
                    b && TextUtils.equals(tabTag, tabItem.label)) {
                currentTag = tabItem.label;
                tabItem.selected = true;
                b = false;
            }
            View tabView = tabUiFactory.createTabView(activity, tabItem);
            tabView.setTag(tabItem.label);
            if (tabView instanceof TabItemViewLayout) {
                TabItemViewLayout tabItemViewLayout = (TabItemViewLayout) tabView;
                tabItemViewLayout.setExtraTabClickListener(
                        new ExtraTabClickListener(tabUiFactory));
            }
            tabHost.addTab(
                    tabHost.newTabSpec(tabItem.label).setIndicator(tabView), tabItem.tabClass, null);
            if (tabClickListener != null) {
                tabView.setOnClickListener(tabClickListener);
            }
        }

        // Attached only after every tab is added, so the host's own switch to the first tab inside
        // addTab does not reach the listener.
        tabHost.setOnTabChangedListener(tabChangeListener);

        tabHost.setCurrentTabByTag(currentTag);
        return tabHost;
    }
}
