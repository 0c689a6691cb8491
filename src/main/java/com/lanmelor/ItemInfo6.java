/*
 * Holds an item's id, tag, label, summary, url and timestamp as public fields.
 */
package com.lanmelor;

public class ItemInfo6 {
    public String id;
    public String tag;
    public String label;
    public String summary;
    public String url;
    public long timestamp;

    public ItemInfo6(ItemSource2 items, TimestampComparator timestamp) {

    }
}
