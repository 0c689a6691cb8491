package com.lanmelor;

/**
 * An item identified by two ints.
 */
public class BaseItem {
    public final int first;
    public final int second;

    public BaseItem(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
