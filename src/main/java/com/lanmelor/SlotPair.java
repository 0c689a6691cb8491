package com.lanmelor;

/** Written from its callers. */

public class SlotPair {
    public String key;
    public int type;
    public Object hits;
}
