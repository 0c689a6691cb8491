package com.lanmelor;

/** Written from its callers. */

public class ShelfComparator {
    public ShelfComparator(com.lanmelor.NovelShelfManager arg0) {
    }

}
