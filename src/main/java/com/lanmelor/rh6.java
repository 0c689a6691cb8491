/*
 * Plain holder for an item's title, summary, order and index, plus visible and enabled flags that
 * both start false.
 */
package com.lanmelor;

final class ItemInfo {
    public String title;
    public String summary;
    public int order;
    public int index;
    public boolean visible = false;
    public boolean enabled = false;

    public ItemInfo() {
    }

    public ItemInfo(String str, String str2) {
        this.title = str;
        this.summary = str2;
    }
}
