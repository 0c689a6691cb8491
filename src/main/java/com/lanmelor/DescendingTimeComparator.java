/*
 * Orders BookShelfItemInfo entries by mReadTime, newest first. Read times of 200 and 100 compare
 * as -1, which puts 200 ahead; equal times give 0.
 */
package com.lanmelor;

import java.util.Comparator;

public final class DescendingTimeComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        BookShelfItemInfo firstItem = (BookShelfItemInfo) first;
        BookShelfItemInfo secondItem = (BookShelfItemInfo) second;
        long firstTime = firstItem.mReadTime;
        long secondTime = secondItem.mReadTime;
        if (firstTime <= secondTime) {
            return firstTime < secondTime ? 1 : 0;
        }
        return -1;
    }
}
