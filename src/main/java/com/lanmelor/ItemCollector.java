/*
 * ViewModel-style holder of feed items keyed by int, obtained through ViewModelProvider with one
 * shared factory; onCleared empties the items.
 */
package com.lanmelor;

public class ItemCollector extends ResourceCache {
    public static final ViewModelFactory defaultLogger = new DefaultViewModelFactory();
    public IntKeyCache<data.data.feed.data.Feed.Item> items = new IntKeyCache<>();

    public static ItemCollector create(ViewModelStore storeOwner) {
        return new ViewModelProvider(storeOwner, defaultLogger).get(ItemCollector.class);
    }

    @Override
    public void onCleared() {
        if (items.size() > 0) {
            data.data.feed.data.Feed.Item bean = items.get(0);
        }
        items.clear();
    }
}
