package com.lanmelor;

/** Written from its callers. */

public class AdConfig4 {
    public void addItem(com.lanmelor.AdSlotInfo arg0) {
    }

    public String lastCid;
    public String bookId;
    public String version;
    public com.lanmelor.AdSlotInfo getItem(int arg0) {
        return null;
    }

    public com.lanmelor.AdSlotInfo get(int arg0) {
        return null;
    }

    public String name;
    public void add(com.lanmelor.AdSlotInfo arg0) {
    }

    public void addSlot(com.lanmelor.AdSlotInfo arg0) {
    }

    public Object count;
    public CharSequence extra;
    public String sourceId;
    public boolean getCount() {
        return false;
    }

    public boolean cacheMarked;
    public boolean size() {
        return false;
    }

}
