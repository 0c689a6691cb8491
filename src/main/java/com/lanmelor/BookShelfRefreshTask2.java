package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfRefreshTask2 implements Runnable {

    public final ShelfDataCallback shelf;
    public final WelfareInfo dataSource;

    public BookShelfRefreshTask2(ShelfDataCallback shelf, WelfareInfo configData) {
        this.shelf = shelf;
        dataSource = configData;
    }

    @Override
    public void run() {
        // Runs within 3000 ms of the last fetch are skipped and clear the shared timestamp. With
        // fetches at 0 ms, a run at 1000 ms is skipped and a run at 1500 ms fetches again.
        if (System.currentTimeMillis() - NovelBookShelfTab.Bu9QƤBu9QƀƤ < 3000L) {
            NovelBookShelfTab.Bu9QƤBu9QƀƤ = 0L;
            return;
        }
        NovelBookShelfTab.Bu9QƤBu9QƀƤ = System.currentTimeMillis();

        AppEnvironment.createSettings().fetch(this.shelf.cache.getItems(), dataSource.getConfigData());
    }

}
