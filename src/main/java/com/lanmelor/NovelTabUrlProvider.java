/*
 * Gives as its identifier the wrapped NovelWebTab's mBridgeFunction, read again on each
 * getIdentifier call rather than copied at construction.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;

public class NovelTabUrlProvider extends AbstractIdentifiable {
    public final NovelWebTab tab;

    public NovelTabUrlProvider(NovelWebTab tab) {
        this.tab = tab;
    }

    @Override
    public String getIdentifier() {
        return this.tab.mBridgeFunction;
    }
}
