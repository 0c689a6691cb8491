package com.lanmelor;

import java.util.Comparator;

public class DrawOrderComparator implements Comparator {

  public DrawOrderComparator(pv5 options) {
    this.options = options;
  }

  /**
   * Higher order sorts first; on equal order, a pinned item precedes an unpinned one.
   */
  public int compareItems(cg5 a, cg5 b) {
    int res = b.order - a.order;
    if (res != 0) return res;
    if (a.pinned && b.pinned) return 0;
    if (a.pinned) return -1;
    if (b.pinned) return 1;
    return res;
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compareItems((cg5) o1, (cg5) o2);
  }

  public final pv5 options;
}
