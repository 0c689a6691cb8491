/*
 * Refreshes the novel bookshelf on each event. With no stored tab it asks NovelTabManager for one;
 * otherwise it refreshes the stored tab only while NovelBookShelfTab.isTabActive is set.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public final class TabRefreshListener implements Callback3 {

    public final NovelBookShelfTab tab;

    public TabRefreshListener(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    /**
     * Accept event.
     *
     */
    @Override
    public void accept(Object event) {
        // The cast rejects non-RefreshEvent objects with ClassCastException; null passes.
        RefreshEvent refreshEvent = (RefreshEvent)event;
        if (tab==null) {
            NovelBookShelfTab tab = NovelTabManager.getInstance().getBookShelfTab();
            if (tab!=null) tab.refreshShelf();
        } else {
            if (NovelBookShelfTab.isTabActive) tab.refreshShelf();
        }
    }
}
