/*
 * Routes shelf events to the bookshelf tab by type: 0, 1 and 2 each call a different tab method,
 * and any other type is ignored. Nothing happens when the tab is null, and the cast throws
 * ClassCastException for a non-ShelfEvent2 event.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public final class ShelfTabEventListener implements Callback3 {
    public final NovelBookShelfTab tab;

    public ShelfTabEventListener(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void onEvent(Object event) {
        ShelfEvent2 shelfEvent = (ShelfEvent2) event;
        int eventType = shelfEvent.type;
        if (eventType != 0) {
            if (eventType != 1) {
                if (eventType == 2) {
                    NovelBookShelfTab tab = this.tab;
                    if (tab != null) {
                        tab.GPLHǐGPLHɂǐ();
                    }
                }
            } else {
                NovelBookShelfTab tab = this.tab;
                if (tab != null) {
                    tab.QF535ǊQF535ʺǊ();
                }
            }
        } else {
            NovelBookShelfTab tab = this.tab;
            if (tab != null) {
                tab.yAjNQǋyAjNQĬǋ();
            }
        }
    }
}
