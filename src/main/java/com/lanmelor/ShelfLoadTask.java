package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/** Posted a second after the shelf shows: syncs the shelf and its welfare header with the server. */
public class ShelfLoadTask implements Runnable {
    public final NovelBookShelfTab tab;

    public ShelfLoadTask(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        NovelBookShelfTab.refreshShelfOf(tab);
    }
}
