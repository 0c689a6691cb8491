/*
 * Refreshes the given book shelf tab, then either shows the login tip and a cloud sync guide
 * called with false and null when nobody is logged in, or shows the logged-in shelf.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfRefreshTask3 implements Runnable {
    public final NovelBookShelfTab tab;

    public BookShelfRefreshTask3(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        NovelBookShelfTab.refreshShelf(tab);
        if (!NovelUtils3.isLoggedIn()) {
            NovelBookShelfTab.showLoginTip(tab);
            NovelBookShelfTab.cloudSyncGuide(tab, false, null);
        } else /* loggedIn */ {
            NovelBookShelfTab.showLoggedInShelf(tab);
        }
    }
}
