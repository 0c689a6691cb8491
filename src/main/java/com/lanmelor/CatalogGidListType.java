package com.lanmelor;

/** Written from its callers. */

public class CatalogGidListType {
    public static Object type;
}
