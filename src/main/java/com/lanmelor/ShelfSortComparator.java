package com.lanmelor;

/** Written from its callers. */

public class ShelfSortComparator implements java.util.Comparator {
    public ShelfSortComparator(com.lanmelor.ShelfManager arg0) {
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return 0;
    }
}
