/*
 * When the callback fires, reads the bookshelf mode from shared preferences, hands it to an object
 * taken from the tab, and, if the tab's context is a NovelHomeActivity, passes that activity the
 * current vertical scroll offset.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfTabListener implements Callback3 {
    public final NovelBookShelfTab tab;

    public BookShelfTabListener(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void onResult(Object obj) {
        // The default of 2 is used both when the preferences cannot be opened and when the key has
        // never been stored.
        int mode = 2;
        BookShelfEvent event = (BookShelfEvent) obj;
        SharedPreferences sharedPreferences = SharedPrefs.open("NOVEL_SP_BOOK_SHELF").preferences;
        if (sharedPreferences != null) {
            mode = sharedPreferences.getInt("key_book_shelf_mode", 2);
        }
        // The null check covers only the calls in this block; the scroll step below runs whatever
        // it returns.
        if (NovelBookShelfTab.d8zg1ƶd8zg1ߑƶ(this.tab) != null) {
            NovelBookShelfTab.d8zg1ƶd8zg1ߑƶ(this.tab).fjJQ4lĄfjJQ4lৌĄ(mode);
            NovelBookShelfTab novelBookShelfTab = this.tab;
            NovelBookShelfTab.mV6QDŇmV6QD႔Ň(novelBookShelfTab, NovelBookShelfTab.d8zg1ƶd8zg1ߑƶ(novelBookShelfTab).BfwkOQĀBfwkOQबĀ());
        }
        Context context = this.tab.NgFxIaćNgFxIaટć();
        // Hosts of any other type are left untouched, so the scroll offset is read only when it
        // can be delivered.
        if (context instanceof NovelHomeActivity) {
            int scrollOffset = NovelBookShelfTab.dcb7Vƪdcb7V॒ƪ(this.tab).computeVerticalScrollOffset();
            ((NovelHomeActivity) context).m4gmǽm4gmਸǽ(scrollOffset, true);
        }
    }
}
