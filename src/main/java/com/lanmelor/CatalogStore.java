package com.lanmelor;

/** Written from its callers. */

public class CatalogStore extends com.lanmelor.CatalogRepository.Repository {
    public java.util.concurrent.ConcurrentHashMap<Long, com.lanmelor.CardItem> catalogMap;
    public Object query;
    public static class CatalogMap {
    }

    /** A catalog of the store; ItemOrderComparator orders its items. */
    public static class Catalog {
        /** One catalog entry, ordered by its rank (ascending). */
        public static class CatalogItem {
            public int rank;

            public static int rank(CatalogItem item) {
                return item.rank;
            }
        }
    }

}
