/*
 * Orders ItemInfo6 objects by ascending timestamp, returning -1, 0 or 1; any other argument type
 * throws ClassCastException.
 */
package com.lanmelor;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        ItemInfo6 ai = (ItemInfo6) a;
        ItemInfo6 bi = (ItemInfo6) b;
        long at = ai.timestamp;
        long bt = bi.timestamp;
        return ((at > bt) ? 1 : ((at < bt) ? -1 : 0));
    }
}
