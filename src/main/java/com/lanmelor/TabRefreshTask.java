package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelCommonWebTab;

public class TabRefreshTask implements Runnable {
    public final NovelCommonWebTab tab;

    public TabRefreshTask(NovelCommonWebTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        // Performs no refresh itself. It posts a NovelTabRefreshTask wrapping this task to the
        // main thread through CursorUtils.
        CursorUtils.postMain(new NovelTabRefreshTask(this));
    }
}
