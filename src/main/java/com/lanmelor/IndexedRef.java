package com.lanmelor;

/**
 * Pairs a fixed row with a mutable position. The name argument is not stored.
 */
public class IndexedRef {
    public final BookRowData rowData;

    public int index;

    public IndexedRef(BookRowData
                              rowData, int index, String name) {
        this.rowData = rowData;
        this.index = index;

    }
}
