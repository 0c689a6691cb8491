package com.lanmelor;

import android.preference.PreferenceManager;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import novel.novel.core.ui.shelf.view.ShelfPullRefreshView;

/**
 * Posted once the shelf's refresh view is laid out: its header shows the time of the last shelf
 * refresh (stored by loadShelfUpdateData).
 */
public class ShelfPostTask implements Runnable {
    public final NovelBookShelfTab tab;

    public ShelfPostTask(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        ShelfPullRefreshView refreshView = NovelBookShelfTab.getRefreshView(tab);
        if (refreshView == null) {
            return;
        }
        String lastTime = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext())
                .getString("novel_last_refresh_time", "");
        refreshView.setLastUpdatedLabel(lastTime);
    }
}
