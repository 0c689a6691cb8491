package com.lanmelor;

/** Written from its callers. */

public class CatalogStore extends com.lanmelor.CatalogRepository.Repository {
    public java.util.concurrent.ConcurrentHashMap<Long, com.lanmelor.CardItem> catalogMap;
    public Object query;
    public static class CatalogMap {
    }

}
