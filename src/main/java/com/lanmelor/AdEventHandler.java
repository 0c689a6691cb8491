package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import novel.core.shelf.ui.home.bookshelf.ShelfAdapter;

/**
 * An ad event seen by the shelf tab (subscribed with EmptyAdListener): the shelf list is redrawn,
 * so the ad row shows the ad as it is now.
 */
public class AdEventHandler implements Callback3 {
    public final NovelBookShelfTab tab;

    public AdEventHandler(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void onEvent(Object event) {
        ShelfAdapter adapter = NovelBookShelfTab.getShelfAdapter(tab);
        if (adapter != null) {
            adapter.notifyAdapter(true);
        }
    }
}
