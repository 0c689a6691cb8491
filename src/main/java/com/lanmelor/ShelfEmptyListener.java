package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/** Run when the shelf list turns empty or filled: the pull-to-refresh follows the list. */
public class ShelfEmptyListener implements Runnable {
    public final NovelBookShelfTab tab;

    public ShelfEmptyListener(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        NovelBookShelfTab.refreshPullStateOf(tab);
    }
}
