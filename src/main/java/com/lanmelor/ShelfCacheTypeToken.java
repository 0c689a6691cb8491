package com.lanmelor;

/** Written from its callers. */

public class ShelfCacheTypeToken {
    public ShelfCacheTypeToken(com.lanmelor.ShelfCache arg0) {
    }

    public static Object type;
}
