package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfRefreshTask4 implements Runnable {

    public final NovelBookShelfTab tab;

    public BookShelfRefreshTask4(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        // The shelf list's current adapter is fetched again for the call; refresh(true) runs only
        // when one is set.
        if (tab.shelfManager != null && tab.shelfManager.currentAdapter != null) {
            tab.shelfManager.currentAdapter.refresh(true);
        }
    }

}
