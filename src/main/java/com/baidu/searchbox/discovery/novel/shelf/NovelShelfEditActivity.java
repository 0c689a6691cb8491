package com.baidu.searchbox.discovery.novel.shelf;

/** Written from its callers. */

public class NovelShelfEditActivity extends android.app.Activity {
    public static void exitEditMode(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
    }

    public static void updateEmptyState(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
    }

    public static void deleteSelectedItems(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
    }

    public static void updateEmptyView(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
    }

    public static novel.core.shelf.ui.home.bookshelf.ShelfAdapter getAdapter(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
        return null;
    }

}
