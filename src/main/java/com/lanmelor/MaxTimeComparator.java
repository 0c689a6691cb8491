package com.lanmelor;

import java.util.Comparator;

/**
 * Orders items by the later of their two timestamps, newest first.
 */
public class MaxTimeComparator implements Comparator {

    public MaxTimeComparator(BookDeadlineManager manager) {
        // manager is ignored
    }

    @Override
    public int compare(Object o1, Object o2) {
        ShelfItemData obj1 = (ShelfItemData) o1;
        ShelfItemData obj2 = (ShelfItemData) o2;
        // Each item is ranked by whichever of its read time and add time is later.
        long time1 = Math.max(obj1.readTime, obj1.addTime);
        long time2 = Math.max(obj2.readTime, obj2.addTime);
        // Compares explicitly instead of subtracting, because a long difference cannot be returned
        // as an int. Equal times give 0.
        return time1 > time2 ? -1 :
                time1 < time2 ? 1 : 0;
    }
}
