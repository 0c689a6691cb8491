package com.lanmelor;

/**
 * An item DrawOrderComparator sorts: its draw order and whether it is pinned.
 */
public class DrawOrderItem {
    public int order;
    public boolean pinned;
}
