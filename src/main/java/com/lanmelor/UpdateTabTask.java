package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelCommonWebTab;

/**
 * Brings a web tab up to date after its plugin changed: its page is loaded again.
 */
public class UpdateTabTask implements Runnable {
    public final NovelCommonWebTab tab;

    public UpdateTabTask(NovelCommonWebTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        tab.refreshContent();
    }
}
