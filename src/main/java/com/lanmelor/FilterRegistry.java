package com.lanmelor;

import java.util.Vector;

/** The filters cloud commands are offered to, in the order they were registered. */
public class FilterRegistry {
    public static final FilterRegistry instance = new FilterRegistry();

    public final Vector<ItemFilter> filters = new Vector<>();

    public static FilterRegistry getInstance() {
        return instance;
    }

    public void register(ItemFilter filter) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter);
        }
    }

    public void unregister(ItemFilter filter) {
        filters.remove(filter);
    }
}
