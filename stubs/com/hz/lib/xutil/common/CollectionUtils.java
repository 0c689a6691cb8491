package com.hz.lib.xutil.common;

import java.util.List;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class CollectionUtils {

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> int getSize(List<T> list) {
        return list == null ? 0 : list.size();
    }

    public static <T> T getListItem(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> void clear(List<T> list) {
        if (list != null) {
            list.clear();
        }
    }
}
