/*
 * Runnable that selects a tab in an AdapterLinearLayout and plays the click sound. Then, through
 * the tab listener chain, it moves the tab host's ViewPager to the same position.
 */
package com.lanmelor;

import android.view.SoundEffectConstants;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.AdapterLinearLayout;
import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;
import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar;

public class TabSelectTask implements Runnable {
    public final AdapterLinearLayout layout;
    public final int position;
    public final View view;

    public TabSelectTask(AdapterLinearLayout layout, int position, View view) {
        this.layout = layout;
        this.position = position;
        this.view = view;
    }

    @Override
    public void run() {
        layout.selectTab(position);
        layout.playSoundEffect(SoundEffectConstants.CLICK);
        // The nested casts assume the layout's tab listener is a
        // NovelBdPagerTabBar.ItemClickHandler and the tab bar's listener is a
        // BdPagerTabHost.TabSelectedHandler; any other type throws ClassCastException.
        if (AdapterLinearLayout.getTabListener(layout) != null) {
            NovelBdPagerTabBar.ItemClickHandler tabListener = (NovelBdPagerTabBar.ItemClickHandler) (AdapterLinearLayout.getTabListener(layout));
            NovelBdPagerTabBar tabBar = tabListener.tabBar;
            // The pager moves only when the host's selected position differs, so selecting the
            // current tab leaves the page alone.
            if (NovelBdPagerTabBar.getListener(tabBar) != null && (NovelBdPagerTabBar.getTabHost(tabBar).getSelectedPosition() != position)) {
                BdPagerTabHost.TabSelectedHandler selectedHandler = (BdPagerTabHost.TabSelectedHandler) NovelBdPagerTabBar.getListener(tabBar);
                if (BdPagerTabHost.getViewPager(selectedHandler.tabHost) != null) {
                    BdPagerTabHost.getViewPager(selectedHandler.tabHost).setCurrentItem(position);
                }
            }
        }
    }
}
