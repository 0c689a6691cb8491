/*
 * Runnable that applies a book list to the shelf tab held by its ShelfTabHolder. It reads the
 * saved shelf mode, then, only when the tab has a ShelfAdapter, hands it the books, refreshes its
 * data helper, notifies observers, shows or hides the empty view by item count and refreshes
 * AdStateManager. Text colours and shelf state are refreshed in every case, even with no adapter.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import java.util.List;

import novel.core.shelf.ui.home.bookshelf.ShelfAdapter;

public class BookShelfRefresher implements Runnable {
    public final ShelfTabHolder holder;
    public final List books;

    public BookShelfRefresher(ShelfTabHolder holder, List list) {
        this.holder = holder;
        this.books = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Mode 2 is used both when the preference store is unavailable and when the key was never
        // saved.
        int i = 2;
        SharedPrefs sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF");
        if (sharedPrefs.preferences != null) {
            i = sharedPrefs.preferences.getInt("key_book_shelf_mode", 2);
        }
        NovelBookShelfTab.setShelfMode(this.holder.tab, i);
        if (NovelBookShelfTab.scrollListener(this.holder.tab) != null) {
            NovelBookShelfTab.scrollListener(this.holder.tab).setBooks(this.books);
            ShelfAdapter scrollListener = NovelBookShelfTab.scrollListener(this.holder.tab);
            if (scrollListener.dataHelper != null) {
                scrollListener.dataHelper.refresh(true, true);
            }
            // Observers are notified after the data helper refresh, and the empty-view check below
            // reads that same refreshed item list.
            scrollListener.mObservable.notifyChanged();
            if (NovelBookShelfTab.getEmptyView(this.holder.tab) != null) {
                List list = (NovelBookShelfTab.scrollListener(this.holder.tab).dataHelper != null ? NovelBookShelfTab.scrollListener(this.holder.tab).dataHelper.items : null);
                // A null or empty item list sets the empty view to VISIBLE (0); otherwise it is
                // INVISIBLE (4).
                if (list == null || list.isEmpty()) {
                    NovelBookShelfTab.getEmptyView(this.holder.tab).setVisibility(0);
                } else {
                    NovelBookShelfTab.getEmptyView(this.holder.tab).setVisibility(4);
                }
            }
            AdStateManager.instance.refresh();
        }
        NovelBookShelfTab.refreshTextColors(this.holder.tab);
        NovelBookShelfTab.updateShelfState(this.holder.tab);
    }
}
