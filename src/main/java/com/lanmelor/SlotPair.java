package com.lanmelor;

/** Written from its callers. */

public class SlotPair {
    public String key;
    public Object type;
    public Object hits;
}
