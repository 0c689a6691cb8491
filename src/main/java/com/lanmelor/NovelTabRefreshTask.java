/*
 * Runnable that, when run, reports a successful refresh for the owner's tab through
 * NovelCommonWebTab.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelCommonWebTab;

public class NovelTabRefreshTask implements Runnable {

    public final TabRefreshTask owner;

    public NovelTabRefreshTask(TabRefreshTask ownerInstance){
        this.owner = ownerInstance;
    }

    @Override
    public void run() {
        NovelCommonWebTab.notifyRefreshResult(this.owner.tab, true);
    }
}
