/*
 * Record that sorts by label, then priority, then index, each ascending. The static setters each
 * assign one field and return the value they set.
 */
package com.lanmelor;

public class SortableItem implements Comparable {
    public int index;
    public String label;
    public int priority;

    public SortableItem(ItemSorter sorter) {
    }

    public static int setPriority(SortableItem item, int priority) {
        item.priority = priority;
        return priority;
    }

    public static String setLabel(SortableItem item, String label) {
        item.label = label;
        return label;
    }

    public static int setIndex(SortableItem item, int index) {
        item.index = index;
        return index;
    }

    @Override
    public int compareTo(Object another) {
        SortableItem item = (SortableItem) another;
        // The label must not be null on either item, or this throws NullPointerException, and the
        // constructor leaves it null.
        int flag = this.label.compareTo(item.label);
        if (flag != 0) {
            return flag;
        }
        if (this.priority != item.priority) {
            // The sign comes from subtraction: priorities 2 and 5 give -3, so this item sorts
            // first.
            return this.priority - item.priority;
        }
        if (this.index == item.index) {
            return 0;
        }
        return this.index - item.index;
    }
}
