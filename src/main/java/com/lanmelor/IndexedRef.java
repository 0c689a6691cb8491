/*
 * Holds a ShiftPageAdapter together with a mutable integer index into it.
 */
package com.lanmelor;

public class IndexedRef {
    public final ShiftPageAdapter rowData;

    public int index;

    public IndexedRef(ShiftPageAdapter
                              rowData, int index, String name) {
        this.rowData = rowData;
        this.index = index;

    }
}
