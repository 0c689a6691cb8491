/*
 * Index helpers: wrapIndex maps a large centered index into 0..size-1 for circular lists,
 * returning it unchanged when size is 0 or circle is false, and isValidIndex bounds-checks it
 * against a collection.
 */
package com.lanmelor;

import java.util.Collection;

public class IndexUtils {

    public static int wrapIndex(boolean circle, int index, int size) {
        if (size == 0) return index;

        if (!circle) return index;

        // Offsets from Integer.MAX_VALUE/2, so that index maps to 0; with size 5, one less gives
        // reindex -1, ret 1 and result 4.
        int reindex = index-Integer.MAX_VALUE/2;
        int ret = reindex;
        ret = Math.abs(ret);
        ret = ret % size;
        if (reindex < 0) {
            if (ret == 0) return ret;
            return ret = size - ret;
        }
        return ret;
    }

    public static boolean isValidIndex(int index, Collection<?> list){
        return index >= 0 && index <list.size();
    }
}
