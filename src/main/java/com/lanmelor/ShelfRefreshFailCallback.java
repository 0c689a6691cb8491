package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/**
 * The last step of the shelf refresh chain, on the main thread: the refresh tip tells how many
 * shelf books got updates (the count ShelfSyncTask passes on), or ends the refresh with no text
 * when there are none.
 */
public class ShelfRefreshFailCallback extends AbstractInterceptor {
    public final NovelBookShelfTab tab;

    public ShelfRefreshFailCallback(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public ArgsHolder execute(ArgsHolder args) {
        int count = 0;
        Object[] values = args != null ? args.getArgs() : null;
        if (values != null && values.length > 0 && values[0] instanceof Integer) {
            count = (Integer) values[0];
        }
        NovelBookShelfTab.updateRefreshTipOf(tab, true, NovelBookShelfTab.buildUpdateTextOf(tab, count));
        NovelBookShelfTab.updateListHeaderLayoutOf(tab, true);
        return args;
    }
}
