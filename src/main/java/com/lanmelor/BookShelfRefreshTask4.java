package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfRefreshTask4 implements Runnable {

    public final NovelBookShelfTab tab;

    public BookShelfRefreshTask4(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        // The listener is fetched again for the call; refresh(true) runs only when one is set.
        if (NovelBookShelfTab.getScrollListener(tab) != null) {
            NovelBookShelfTab.getScrollListener(tab).refresh(true);
        }
    }

}
