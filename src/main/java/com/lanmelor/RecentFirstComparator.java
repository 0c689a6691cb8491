/*
 * Comparator that casts both arguments to BookShelfItem and orders them by the later of update
 * time and last-read time.
 */
package com.lanmelor;

import java.util.Comparator;

// 按书最近的阅读或更新时间降序排列，越新的越在前
public final class RecentFirstComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        BookShelfItem bt1 = (BookShelfItem) o1;
        BookShelfItem bt2 = (BookShelfItem) o2;

        // 近期没有更新的话，使用阅读的时间来作为时间戳
        long time1 = Math.max(bt1.updateTime, bt1.lastReadTime);
        long time2 = Math.max(bt2.updateTime, bt2.lastReadTime);
        // Example: times 200 and 100 give -1, so the first item sorts earlier; comparing avoids
        // overflow from subtracting longs and casting to int.
        return time1 > time2 ? -1 : (time1 < time2 ? 1 : 0);
    }
}
