/*
 * Null-tolerant list helpers for comparing lists position by position and for checking emptiness.
 */
package com.lanmelor;

import java.util.List;

public final class ListUtils2 {
  public static <T> boolean listsEqual(final List<T> list1, final List<T> list2) {
    boolean isEqual = false;
    // The identity check covers the case where both lists are null; one null list or differing
    // sizes give false.
    if (list1 == list2) {
      return true;
    }
    if (list1 != null
        && list2 != null
        && list1.size() == list2.size()) {
      isEqual = true;
      for (int i = 0; i < list1.size(); i++) {
        // Elements are compared with equals at each index, stopping at the first mismatch; [1,2]
        // against [1,3] fails at index 1.
        if (!list1.get(i).equals(list2.get(i))) {
          isEqual = false;
          break;
        }
      }
    }
    return isEqual;
  }

  public static <T> boolean isEmpty(List<T> list) {
    return list == null || list.size() == 0;
  }

  public static <T> boolean isNotEmpty(List<T> list) {
    return list != null && list.size() > 0;
  }
}
