package com.lanmelor;

import java.util.Map;

/** The stored shelf cache's type: book id -> cached entry. */

public class ShelfCacheTypeToken extends TypeToken2<Map<Long, ShelfCacheItem>> {
    public ShelfCacheTypeToken(com.lanmelor.ShelfCache arg0) {
    }
}
