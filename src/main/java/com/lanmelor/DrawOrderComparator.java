/*
 * Orders items by descending order value, and on equal order places pinned items before unpinned
 * ones.
 */
package com.lanmelor;

import java.util.Comparator;

public class DrawOrderComparator implements Comparator {

  public DrawOrderComparator(DrawOrderOptions options) {
    this.options = options;
  }

  /**
   * For a.order 1 and b.order 3, res is 2, so b sorts first; with equal orders, two pinned or two
   * unpinned items compare as 0.
   */
  public int compareItems(DrawOrderItem a, DrawOrderItem b) {
    int res = b.order - a.order;
    if (res != 0) return res;
    if (a.pinned && b.pinned) return 0;
    if (a.pinned) return -1;
    if (b.pinned) return 1;
    return res;
  }

  @Override
  public int compare(Object o1, Object o2) {
    // Both arguments are cast, so anything other than a DrawOrderItem throws ClassCastException.
    return compareItems((DrawOrderItem) o1, (DrawOrderItem) o2);
  }

  public final DrawOrderOptions options;
}
