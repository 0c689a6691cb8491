/*
 * Orders catalog items by ascending rank through the raw Comparator interface, casting both
 * arguments to CatalogItem.
 */
package com.lanmelor;

import java.util.Comparator;

public class ItemOrderComparator implements Comparator {

    public final CatalogStore.Catalog owner;

    public ItemOrderComparator(CatalogStore.Catalog catalog)
    {
        owner = catalog;
    }

    public int compareItems(CatalogStore.Catalog.CatalogItem a, CatalogStore.Catalog.CatalogItem b)
    {
        // The rank difference sets the order, e.g. ranks 2 and 5 give -3, placing a first.
        return CatalogStore.Catalog.CatalogItem.rank(a) - CatalogStore.Catalog.CatalogItem.rank(b);
    }

    @Override
    public int compare(Object a, Object b) {
        return this.compareItems((CatalogStore.Catalog.CatalogItem) a, (CatalogStore.Catalog.CatalogItem) b);
    }

}
