/*
 * Runnable that, when run, asks the presenter to select the tab captured at construction.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelTab;

public class TabSelectTask2 implements Runnable {
    public final NovelTab tab;
    public final TabPresenter presenter;

    public TabSelectTask2(TabPresenter presenter, NovelTab tab) {
        this.presenter = presenter;
        this.tab = tab;
    }

    @Override
    public void run() {
        presenter.selectTab(tab);
    }
}
