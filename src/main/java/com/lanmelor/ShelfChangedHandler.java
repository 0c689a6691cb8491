package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/** A shelf change seen by the shelf tab: its rows are read from the database again. */
public class ShelfChangedHandler implements Callback3 {
    public final NovelBookShelfTab tab;

    public ShelfChangedHandler(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void onEvent(Object event) {
        NovelBookShelfTab.loadShelfDataOf(tab);
    }
}
