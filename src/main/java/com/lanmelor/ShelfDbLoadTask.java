package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import java.util.List;

import novel.core.shelf.ui.home.bookshelf.ShelfAdapter;

/**
 * Reads the shelf rows (its books and groups) from the database off the main thread, then shows
 * them in the tab's current adapter and brings the pull state and list header up to date.
 */
public class ShelfDbLoadTask implements Runnable {
    public final NovelBookShelfTab tab;

    public ShelfDbLoadTask(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        // The shelf's books beside its groups (a group's books are listed in it, not on their own).
        final List<ShelfItemData> rows = StatsReporter2.buildShelfGroups(NovelShelfManager.getInstance()
                .getItemsForContext(NovelBookShelfTab.getContext2(tab)));
        NovelShelfUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                ShelfAdapter adapter = NovelBookShelfTab.getShelfAdapter(tab);
                if (adapter != null) {
                    adapter.setItems(rows);
                    adapter.notifyAdapter(true);
                }
                NovelBookShelfTab.refreshPullStateOf(tab);
                NovelBookShelfTab.updateListHeaderLayoutOf(tab, false);
            }
        });
    }
}
