package com.lanmelor;

/** Written from its callers: a book's catalog, the list of its chapter entries. */

public class AdConfig4 {
    public final java.util.List<com.lanmelor.AdSlotInfo> items = new java.util.ArrayList<>();

    public AdConfig4() {
    }

    public AdConfig4(String sourceId, boolean cacheMarked, String extraInfo) {
        this.sourceId = sourceId;
        this.cacheMarked = cacheMarked;
        this.extraInfo = extraInfo;
    }

    public String extraInfo;

    public void addItem(com.lanmelor.AdSlotInfo arg0) {
        items.add(arg0);
    }

    public String lastCid;
    public String bookId;
    public String version;
    public com.lanmelor.AdSlotInfo getItem(int arg0) {
        return arg0 >= 0 && arg0 < items.size() ? items.get(arg0) : null;
    }

    public com.lanmelor.AdSlotInfo get(int arg0) {
        return getItem(arg0);
    }

    public String name;
    public void add(com.lanmelor.AdSlotInfo arg0) {
        items.add(arg0);
    }

    public void addSlot(com.lanmelor.AdSlotInfo arg0) {
        items.add(arg0);
    }

    public Object count;
    /** The catalog's encrypt flag, handed to TextModelList. */
    public boolean extra;
    public String sourceId;
    public int getCount() {
        return items.size();
    }

    public boolean cacheMarked;
    public int size() {
        return items.size();
    }

}
