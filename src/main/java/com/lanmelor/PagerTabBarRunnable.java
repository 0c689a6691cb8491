/*
 * Wraps a call to NovelBdPagerTabBar.refreshTabs for one bar so it runs whenever this Runnable is
 * executed.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar;

public class PagerTabBarRunnable implements Runnable {
    public final NovelBdPagerTabBar bar;

    public PagerTabBarRunnable(NovelBdPagerTabBar bar) {
        this.bar = bar;
    }

    @Override // java.lang.Runnable
    public void run() {
        NovelBdPagerTabBar.refreshTabs(this.bar);
    }
}
